/*
 * Declares an empty class with no fields or methods.
 */
package com.pritafen.barberkingapp.ui.adapter;

public class NotificationAdapter {
}
