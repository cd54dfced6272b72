/*
 * Shows CommonDialog on a Robolectric activity and clicks its tvCancel and tvSubmit views. The
 * test checks the button texts given to the chained setters, and that each click runs only its own
 * listener and leaves closing the dialog to that listener. It also checks that setSimply(true)
 * hides tvCancel.
 */
package com.king.common.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.king.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void eachButtonCallsItsListenerAndLeavesTheDialogOpen() {
        List<String> calls = new ArrayList<>();
        CommonDialog dialog = new CommonDialog(activity)
                .setContent("sure?")
                .setNegativeButton("no", d -> calls.add("cancel"))
                .setPositiveButton("yes", d -> calls.add("submit"));
        dialog.show();

        TextView cancel = dialog.findViewById(R.id.tvCancel);
        TextView submit = dialog.findViewById(R.id.tvSubmit);
        assertEquals("no", cancel.getText().toString());
        assertEquals("yes", submit.getText().toString());
        cancel.performClick();
        submit.performClick();

        assertEquals(Arrays.asList("cancel", "submit"), calls);
        // Neither listener dismissed, so the dialog must still be showing after both clicks.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void simpleModeShowsOnlyThePositiveButton() {
        List<Dialog> dismissed = new ArrayList<>();
        CommonDialog dialog = new CommonDialog(activity).setSimply(true).setContent("done")
                .setPositiveButton("知道了", d -> {
                    // The listener receives the CommonDialog itself, which is checked below, and
                    // closes it by hand.
                    dismissed.add(d);
                    d.dismiss();
                });
        dialog.show();

        // GONE rather than INVISIBLE, so the hidden button takes no space in the bar.
        assertEquals(View.GONE, dialog.findViewById(R.id.tvCancel).getVisibility());
        dialog.findViewById(R.id.tvSubmit).performClick();
        assertEquals(Arrays.asList((Dialog) dialog), dismissed);
    }
}
