/*
 * Drives the two setup screens, choose and Qchoose, through Robolectric and checks what they leave
 * in Gclass's static fields and which game screen they open. A category tile opens a rules dialog.
 * In choose, its next button opens a team-names dialog whose start button fills Gclass and starts
 * CATFIL; in Qchoose, the next button starts QCATFIL directly. Picker values must survive into a
 * freshly set-up screen, so tests build a second instance and read them back.
 * getNextStartedActivity removes the intent it returns, which is how a second click is shown to
 * start nothing.
 */
package com.valsaria.sandro.isaraqvia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChooseTest {

    /**
     * Relies on the click opening a dialog: the latest dialog Robolectric has seen is returned, so
     * a click that opens none would give an older one.
     */
    private static Dialog clickForDialog(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The text that the picker's wheel draws for its value. */
    private static String shownValue(NumberPicker picker) {
        // Calls NumberPicker's private formatNumber with the current value, so the text passes
        // through whatever formatter the screen installed; for the default value 6 it is the
        // 60-seconds label.
        return ReflectionHelpers.callInstanceMethod(picker, "formatNumber",
                ReflectionHelpers.ClassParameter.from(int.class, picker.getValue()));
    }

    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aCategoryLeadsThroughItsRulesAndTheTeamNamesToOneFullGame() {
        choose activity = Robolectric.setupActivity(choose.class);

        Dialog rules = clickForDialog(activity, R.id.filmebi);
        assertEquals(2, Gclass.Categoryint);
        assertEquals(activity.getString(R.string.CatTitle2), text(rules, R.id.CatRuleTitle));
        assertEquals(activity.getString(R.string.CatRule2), text(rules, R.id.CatRuleText));

        rules.findViewById(R.id.shemdegButton).performClick();
        Dialog names = ShadowDialog.getLatestDialog();
        // The default team picker gives 2 teams, so only the first two name fields are visible.
        assertEquals(View.GONE, names.findViewById(R.id.gundi3txt).getVisibility());
        assertEquals(View.GONE, names.findViewById(R.id.gundi4txt).getVisibility());
        ((EditText) names.findViewById(R.id.gundi1txt)).setText("ლომები");
        ((EditText) names.findViewById(R.id.gundi2txt)).setText("  ");

        View start = names.findViewById(R.id.startGameButton);
        start.performClick();
        // A name of only spaces is replaced by the numbered fallback, and the hidden third and
        // fourth names get theirs as well.
        assertEquals("ლომები", Gclass.Gundi1Name);
        assertEquals("გუნდი2", Gclass.Gundi2Name);
        assertEquals("გუნდი3", Gclass.Gundi3Name);
        assertEquals("გუნდი4", Gclass.Gundi4Name);
        // A fresh screen's pickers give 6, 3 and 2, and all three are copied to Gclass when start
        // is pressed.
        assertEquals(6, Gclass.Gwami);
        assertEquals(3, Gclass.Graundi);
        assertEquals(2, Gclass.Ggundi);
        assertEquals(CATFIL.class.getName(), nextStarted(activity));

        // nextStarted already consumed the CATFIL intent, so null here means the second press
        // started nothing.
        start.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theFullGamePickersAreShownInSecondsSavedAndRestored() {
        choose activity = Robolectric.setupActivity(choose.class);
        NumberPicker time = activity.findViewById(R.id.droNumPick);
        assertEquals("60 წამი", shownValue(time));
        // Value 12 is drawn as 120 seconds, so each picker step is ten seconds.
        time.setValue(12);
        ((NumberPicker) activity.findViewById(R.id.howManyRoundsNumPick)).setValue(5);
        ((NumberPicker) activity.findViewById(R.id.howManyGundsNumPick)).setValue(3);

        clickForDialog(activity, R.id.racariariL).findViewById(R.id.shemdegButton).performClick();
        Dialog names = ShadowDialog.getLatestDialog();
        // Three teams make the third name field visible and keep the fourth hidden.
        assertEquals(View.VISIBLE, names.findViewById(R.id.gundi3txt).getVisibility());
        assertEquals(View.GONE, names.findViewById(R.id.gundi4txt).getVisibility());
        names.findViewById(R.id.startGameButton).performClick();

        // A new instance must read back the values stored by the time start was pressed.
        choose again = Robolectric.setupActivity(choose.class);
        NumberPicker restored = again.findViewById(R.id.droNumPick);
        assertEquals(12, restored.getValue());
        assertEquals("120 წამი", shownValue(restored));
        assertEquals(5, ((NumberPicker) again.findViewById(R.id.howManyRoundsNumPick)).getValue());
        assertEquals(3, ((NumberPicker) again.findViewById(R.id.howManyGundsNumPick)).getValue());
    }

    @Test
    public void aQuickCategoryShowsItsRulesThenOpensOneQuickGameWithTheSavedTime() {
        Qchoose activity = Robolectric.setupActivity(Qchoose.class);
        NumberPicker time = activity.findViewById(R.id.droNumPick2);
        assertEquals("60 წამი", shownValue(time));
        time.setValue(3);

        Dialog rules = clickForDialog(activity, R.id.cxovelebi2);
        assertEquals(7, Gclass.Categoryint);
        assertEquals(activity.getString(R.string.CatTitle7), text(rules, R.id.CatRuleTitle));
        assertEquals(activity.getString(R.string.CatRule7), text(rules, R.id.CatRuleText));

        View next = rules.findViewById(R.id.shemdegButton);
        // In the quick flow, the rules dialog's next button starts the game itself, and no names
        // dialog follows.
        next.performClick();
        assertEquals(3, Gclass.Gwami);
        assertEquals(QCATFIL.class.getName(), nextStarted(activity));
        next.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        Qchoose again = Robolectric.setupActivity(Qchoose.class);
        NumberPicker restored = again.findViewById(R.id.droNumPick2);
        assertEquals(3, restored.getValue());
        assertEquals("30 წამი", shownValue(restored));
    }
}
