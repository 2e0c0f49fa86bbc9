/*
 * Declares an empty class with no state or behavior.
 */
package com.pritafen.barberkingapp.view.activity;

public class CommentsActivity {
}
