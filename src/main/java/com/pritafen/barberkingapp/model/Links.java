/*
 * Declares an empty model class with no fields or methods.
 */
package com.pritafen.barberkingapp.model;

public class Links {
}
