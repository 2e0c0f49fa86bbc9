/*
 * Opens WelcomeActivity directly and checks that the first view of its layout, reached as the
 * first child of the content frame's first child, shows the welcome string.
 */
package com.pritafen.barberkingapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritafen.barberkingapp.view.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WelcomeTest extends AppTest {

    @Test
    public void welcomeShowsItsLayout() {
        Activity welcome = open(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        ViewGroup layout = (ViewGroup) ((ViewGroup) welcome.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(string(R.string.welcome), ((TextView) layout.getChildAt(0)).getText().toString());
    }
}
