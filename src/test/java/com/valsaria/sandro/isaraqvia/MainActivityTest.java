/*
 * Starts MainActivity the way the launcher would and checks its four tiles, the one-time launch
 * warning, the rules slides and the control switch. State crosses starts through the optPref
 * SharedPreferences file. ifLaunchWasShown keeps the warning from showing twice. optCacheName (1
 * for tilt, 2 for touch) is read back into Gclass.GoptIsShexeba on the next start. Gclass's static
 * fields outlive each test, so setUp resets the two this file reads.
 */
package com.valsaria.sandro.isaraqvia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Gclass.GoptIsShexeba = false;
        Gclass.QuickOrFull = 0;
    }

    private MainActivity start() {
        // Resolving the launch intent checks that the manifest names MainActivity as the launcher
        // screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private SharedPreferences optPref() {
        return app.getSharedPreferences("optPref", Context.MODE_PRIVATE);
    }

    @Test
    public void startsFromTheManifestWithItsTilesAndTheFirstLaunchWarning() {
        MainActivity activity = start();

        // The manifest's application class is Gclass.
        assertTrue(activity.getApplication() instanceof Gclass);
        for (int id : new int[] {R.id.quickGameL, R.id.fullGameL, R.id.rulesL, R.id.optL}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertNotNull(warning.findViewById(R.id.launchWarningTW));
    }

    @Test
    public void theWarningIsShownOnTheFirstStartOnly() {
        start();
        // The first start stores 1, which later starts read to skip the warning.
        assertEquals(1, optPref().getInt("ifLaunchWasShown", 0));
        Dialog first = ShadowDialog.getLatestDialog();

        start();

        // No new dialog was shown: the latest is still the first start's warning.
        assertSame(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theGameTilesOpenTheSetupScreens() {
        MainActivity activity = start();

        activity.findViewById(R.id.fullGameL).performClick();
        assertEquals(1, Gclass.QuickOrFull);
        // getNextStartedActivity consumes the intent, so the next check sees only the quick-game
        // start.
        assertEquals(choose.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.quickGameL).performClick();
        assertEquals(2, Gclass.QuickOrFull);
        assertEquals(Qchoose.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private int slideShown(ViewPager pager, int position) {
        // instantiateItem builds the page for a position without scrolling; the shadow of its
        // drawable tells which resource the drawable was created from.
        View page = (View) pager.getAdapter().instantiateItem(pager, position);
        return shadowOf(((ImageView) page.findViewById(R.id.slideimg)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theRulesDialogShowsTheFourSlidesAndTheTouchVariantInTouchMode() {
        MainActivity activity = start();
        activity.findViewById(R.id.rulesL).performClick();
        ViewPager pager = ShadowDialog.getLatestDialog().findViewById(R.id.ViewPagerWesebi);

        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(R.drawable.slide3, slideShown(pager, 2));

        // The mode is read each time the rules dialog opens, so the second dialog shows the touch
        // slide at index 2.
        Gclass.GoptIsShexeba = true;
        activity.findViewById(R.id.rulesL).performClick();
        pager = ShadowDialog.getLatestDialog().findViewById(R.id.ViewPagerWesebi);
        assertEquals(R.drawable.slide3shexeba, slideShown(pager, 2));
        assertEquals(R.drawable.slide4, slideShown(pager, 3));
    }

    @Test
    public void theControlSwitchStoresTheChoiceThatTheNextStartApplies() {
        MainActivity activity = start();
        activity.findViewById(R.id.optL).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        Switch optSwitch = options.findViewById(R.id.optSwitch);
        TextView now = options.findViewById(R.id.optNowTW);

        optSwitch.setChecked(true);
        // The switch writes the preference and the flag as soon as it changes.
        assertEquals(2, optPref().getInt("optCacheName", 0));
        assertTrue(Gclass.GoptIsShexeba);
        assertEquals("ეკრანზე შეხებით", now.getText().toString());

        optSwitch.setChecked(false);
        assertEquals(1, optPref().getInt("optCacheName", 0));
        assertFalse(Gclass.GoptIsShexeba);
        assertEquals("ტელეფონის დახრით", now.getText().toString());

        optSwitch.setChecked(true);
        // The flag is cleared by hand, so only the next start's reading of optCacheName 2 can set
        // it again.
        Gclass.GoptIsShexeba = false;
        start();
        assertTrue(Gclass.GoptIsShexeba);
    }
}
