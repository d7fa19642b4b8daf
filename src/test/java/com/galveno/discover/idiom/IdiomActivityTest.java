/*
 * Opens IdiomActivity with an Idiom extra and checks that its three text views show the idiom, its
 * meaning and its example taken from that object.
 */
package com.galveno.discover.idiom;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.galveno.discover.R;
import com.galveno.discover.data.Idiom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdiomActivityTest {

    @Test
    public void showsTheIdiomItsMeaningAndAnExample() {
        Idiom idiom = new Idiom(7, "Break the ice", "To start a conversation", "He told a joke to break the ice.", "english_idioms");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdiomActivity.class)
                .putExtra(IdiomActivity.ARG_IDIOM, idiom);
        // setup takes the activity through create, start and resume, so its views are filled by
        // the time they are read.
        IdiomActivity activity = Robolectric.buildActivity(IdiomActivity.class, intent).setup().get();

        assertEquals("Break the ice", ((TextView) activity.findViewById(R.id.idiom)).getText().toString());
        assertEquals("To start a conversation", ((TextView) activity.findViewById(R.id.meaning)).getText().toString());
        assertEquals("He told a joke to break the ice.", ((TextView) activity.findViewById(R.id.example)).getText().toString());
    }
}
