/*
 * A landscape, full-screen menu that opens the two setup screens, shows a rules pager and a
 * one-time launch notice, and manages a saved control option. The option is stored in the
 * "optPref" preferences under "optCacheName" as 1 or 2. It is copied into the static GoptIsShexeba
 * so that other classes, such as SlideAdapter, can read it without opening preferences. The stored
 * value is read once in onCreate and again each time the option dialog opens.
 */
package com.valsaria.sandro.isaraqvia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import static com.valsaria.sandro.isaraqvia.Gclass.GoptIsShexeba;
import static com.valsaria.sandro.isaraqvia.Gclass.QuickOrFull;

public class MainActivity extends AppCompatActivity {
    ConstraintLayout quickGameL,fullGameL,rulesL,optL;
    int gottenOptFromCache;
    int launchWarningInt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature must run before setContentView, because the framework rejects
        // window features once content has been added.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);


        quickGameL=findViewById(R.id.quickGameL);
        fullGameL=findViewById(R.id.fullGameL);
        rulesL=findViewById(R.id.rulesL);
        optL=findViewById(R.id.optL);




        // One adapter serves every rules dialog. Because it reads GoptIsShexeba each time it
        // builds a page, a changed option shows up the next time the rules are opened.
        final SlideAdapter myAdapter = new SlideAdapter(this);

        rulesL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                View dialogView = getLayoutInflater().inflate(R.layout.ruleslayout, null);

                ViewPager viewPager = dialogView.findViewById(R.id.ViewPagerWesebi);
                viewPager.setAdapter(myAdapter);

                builder.setView(dialogView);
                builder.create().show();

            }
        });


        fullGameL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QuickOrFull is set before navigating: 1 means the full flow through choose, and
                // 2 means the quick flow through Qchoose.
                QuickOrFull=1;
                goToChoose();
            }
        });

        quickGameL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuickOrFull=2;
                goToQChoose();

            }
        });

        // These are application-context preferences, shared by the launch flag and the option. The
        // editor is final so that the nested listeners below can use it.
        final SharedPreferences pref = getApplicationContext().getSharedPreferences("optPref", MODE_PRIVATE);
        final SharedPreferences.Editor optPrefeditor = pref.edit();


        // A missing key reads as 0, so the notice appears on first run. Once 1 is written below,
        // it stays hidden until the preferences are cleared.
        launchWarningInt = pref.getInt("ifLaunchWasShown", 0);

        if(launchWarningInt!=1)
        {
            AlertDialog.Builder launchWarningbuilder = new AlertDialog.Builder(MainActivity.this);
            View launchWarningdialogView = getLayoutInflater().inflate(R.layout.launch_warning, null);
            TextView launchWarningTW2=launchWarningdialogView.findViewById(R.id.launchWarningTW2);
            TextView launchWarningTW=launchWarningdialogView.findViewById(R.id.launchWarningTW);



            launchWarningbuilder.setView(launchWarningdialogView);
            launchWarningbuilder.create().show();



            // commit() writes synchronously, so the flag is saved right after the dialog appears,
            // without waiting for the user to dismiss it.
            optPrefeditor.putInt("ifLaunchWasShown",1);
            optPrefeditor.commit();
        }


        // A value of 0 (never set) changes nothing here, so GoptIsShexeba keeps its default false
        // or whatever this process last assigned.
        gottenOptFromCache = pref.getInt("optCacheName", 0);
        if (gottenOptFromCache==1){ GoptIsShexeba=false; }
        if (gottenOptFromCache==2){ GoptIsShexeba=true; }

        optL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                View dialogView = getLayoutInflater().inflate(R.layout.opt_dialog, null);
                LinearLayout optInflate=dialogView.findViewById(R.id.optInflate);
                LinearLayout optLinearL=dialogView.findViewById(R.id.optLinearL);
                ConstraintLayout optConstL=dialogView.findViewById(R.id.optConstL);
                final TextView optTW1=dialogView.findViewById(R.id.optTW1);
                final TextView optTW2=dialogView.findViewById(R.id.optTW2);
                final TextView optTW3=dialogView.findViewById(R.id.optTW3);
                final TextView optTW4=dialogView.findViewById(R.id.optTW4);
                final TextView optNowTW=dialogView.findViewById(R.id.optNowTW);
                final Switch optSwitch=dialogView.findViewById(R.id.optSwitch);

                // The value is re-read on each open so the dialog shows the last saved choice.
                // setChecked runs before the listener is attached, so it does not write the
                // preference again. With 0 saved, the switch keeps its layout default and the
                // label is left unset.
                gottenOptFromCache = pref.getInt("optCacheName", 0);
                if (gottenOptFromCache==1){optNowTW.setText("ტელეფონის დახრით"); optSwitch.setChecked(false); GoptIsShexeba=false; }
                if (gottenOptFromCache==2){ optNowTW.setText("ეკრანზე შეხებით"); optSwitch.setChecked(true); GoptIsShexeba=true;}


                optSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checked stores 2 and sets the static to true; unchecked stores 1 and
                        // false. This matches the mapping read in onCreate and when the dialog
                        // opens.
                        if(isChecked){
                            optNowTW.setText("ეკრანზე შეხებით");
                            GoptIsShexeba=true;
                            optPrefeditor.putInt("optCacheName",2);
                            optPrefeditor.commit();

                        }
                        else if(!isChecked){
                            optNowTW.setText("ტელეფონის დახრით");
                            GoptIsShexeba=false;
                            optPrefeditor.putInt("optCacheName",1);
                            optPrefeditor.commit();

                        }
                    }
                });
                builder.setView(dialogView);
                builder.create().show();

            }
        });

    }
    /**
     * Neither helper finishes this activity, so pressing back from either setup screen returns to
     * the menu.
     */
    public void goToChoose(){
        Intent goToChoose=new Intent(this, choose.class);
        startActivity(goToChoose);
    }
    public void goToQChoose(){
        Intent goToQChoose=new Intent(this, Qchoose.class);
        startActivity(goToQChoose);
    }
}
