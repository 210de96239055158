/*
 * Runs one timed word-guessing game in landscape, in which players take turns with a word drawn
 * from a category array. The current player marks each word correct or passed, either by tilting
 * the phone (read from the gravity sensor) or, when Gclass.GoptIsShexeba is true, by tapping the
 * right or left half of the screen. Each turn goes from a waiting prompt through a 5 s countdown
 * (launchFiveSecCD) and a main timer of Gclass.Gwami*10 seconds (launchCD) into bringScore, which
 * writes the points into a TextView grid and updates the running totals. Plain boolean fields,
 * shared by the sensor listener, tap handlers, timers, back dialog and lifecycle callbacks, decide
 * which phase is active and whether the listener may be registered, so a change on one path has to
 * be checked against all the others. After turn Gclass.Graundi*Gclass.Ggundi a winner dialog
 * appears; before that, the score button advances to the next turn.
 */
package com.valsaria.sandro.isaraqvia;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

/**
 * Sensor callbacks, CountDownTimer callbacks, click handlers and dialog listeners all run on the
 * main thread and read and write the same fields without locking, so the boolean flags act as the
 * phase machine. The activity is left only through goToMainActivity (from the back dialog's
 * button) or goToPrize (from the winner dialog). Both paths release the seven MediaPlayers before
 * finishing.
 */
public class CATFIL extends AppCompatActivity {

    /**
     * MainTimer is never restarted in place. Every pause cancels it, and every resume builds a new
     * CountDownTimer from timeLeftRightNow seconds, so the field always holds the latest instance
     * and cancel() must target that one. droAmoiwuraCD holds the 2.5 s delay between the times-up
     * banner and the scoreboard.
     */
    CountDownTimer MainTimer, droAmoiwuraCD;
    /**
     * Scoreboard cells named T<row><column>. Rows 1–4 belong to Gundi1Name..Gundi4Name, whose text
     * goes into column 0. Columns 1–5 hold the points of each round and column 6 holds the running
     * total. Row 0 is never written; its round cells are only hidden along with unused rounds.
     * bringScore reads earlier round cells back with Integer.parseInt, so the cell texts are the
     * stored scores.
     */
    TextView T00,T01,T02,T03,T04,T05,T06,T10, T11,T12,T13,T14,T15,T16,T20, T21,T22,T23,T24,T25,T26,T30,T31,T32,T33,T34,T35,T36,T40,T41,T42,T43,T44,T45,T46;
    /**
     * timeLeftTW's text is parsed back as whole seconds whenever the main timer is paused, so it
     * must hold only digits while a turn runs. droAmoiwura and setScoreBack blank it only after
     * the turn has ended.
     */
    TextView CurrentTeamTW,CurrentPointsTW, GuessWordTW,timeLeftTW;
    /**
     * Sits inside scoreLayout. bringScore attaches its click handler, which moves the game to the
     * next turn and labels the button with the name that plays after that turn.
     */
    Button scoreButton;
    /**
     * wordchangedonce arms one score per tilt. havefetched limits word fetches to one per neutral
     * pose. hadItFor1sec limits pause timers to one per word. backInProgress marks an open back
     * dialog. answerFlashing marks the 1.2 s tap result flash.
     */
    boolean wantItShown, hadItFor1sec, inPreCountdown, inDroAmoiwura,inBringScore,  GameHasEnded, StoppedCauseGreen, StoppedCauseRed, alreadySETN, wordchangedonce, inMainCountDown, MainTimerIsRunning, SecondTimerIsRunning, BringScoreHasBegun, StillInCT, havefetched,backInProgress,BackPressedWhileInGreenRed,answerFlashing;
    /**
     * Runs the 5 s countdown before each turn. SecondTimerIsRunning is true while it runs, so
     * onBackPressed cancels this timer instead of the main one and onResume keeps the sensor
     * listener off.
     */
    CountDownTimer SecondTimer;
    /**
     * roundsPlayed is the 1-based number of the current turn; the game has Graundi*Ggundi turns.
     * bringScore derives currentRound and currentGund from it, and the score button builds its
     * labels from them. InWhatColor is the last tilt state (1 correct, 2 pass, 3 neutral).
     * WhichTimerWasCancelled records which timer a back press stopped (1 main, 2 countdown).
     * timeLeftRightNow holds the whole seconds left at the last pause. FC1–FC4 hold the final
     * totals for the winner dialog.
     */
    int currentRound, roundsPlayed = 1, CurrentPointsINT = 0, InWhatColor, WhichTimerWasCancelled, timeLeftRightNow,FC1,FC2,FC3,FC4,currentGund;
    /**
     * fetchRandomName fills namestring from the chosen category array, and fetchNextName only
     * indexes it. A turn therefore always shows its first word through fetchRandomName before any
     * fetchNextName call.
     */
    String[] namestring;
    /**
     * currentWordtoGuess always matches the word shown in GuessWordTW. The score button fills the
     * two name strings to build the turn label and the button label.
     */
    String currentWordtoGuess,gundPlayingNowName,gundGonnaPlayString;
    /**
     * Created once in onCreate and reused for every turn. All seven are released together just
     * before the activity finishes.
     */
    MediaPlayer times_up, victory, cd_start_high, correct, cd_start_low, pass, cd_lastsec;
    /**
     * touchLeftL takes pass taps and touchRightL takes correct taps. scoreLayout wraps the grid
     * and scoreButton and stays GONE while a turn is played.
     */
    LinearLayout touchScreenL, touchRightL, touchLeftL,scoreLayout;
    TextView noSensorHowTo;

    //SensorVariables
    private Sensor gravitysensor;
    private SensorManager sensormanager;
    /**
     * A single listener object is registered and unregistered many times.
     * unregisterListener(gravityListener) removes it from every sensor it was registered with.
     */
    private SensorEventListener gravityListener;


    /**
     * Loaded in onCreate and requested again at the start of every countdown. The score button
     * shows it only when isLoaded() is true, and its listener restores the labels that the score
     * button hides.
     */
    private InterstitialAd CATFILmInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Basic Set-Up
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because the platform rejects
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_catfil);


        //Add Ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        CATFILmInterstitialAd = new InterstitialAd(CATFIL.this);
        CATFILmInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // A newly built InterstitialAd has nothing loaded yet, so the first request always goes
        // out here. launchFiveSecCD requests a new one before each turn.
        if (!CATFILmInterstitialAd.isLoaded()) {
            CATFILmInterstitialAd.loadAd(new AdRequest.Builder().build());
        }

        // Binds all 35 grid cells. bringScore later writes scores into them and hides the rows and
        // columns the chosen settings don't use.
        T00 = findViewById(R.id.T00);
        T01 = findViewById(R.id.T01);
        T02 = findViewById(R.id.T02);
        T03 = findViewById(R.id.T03);
        T04 = findViewById(R.id.T04);
        T05 = findViewById(R.id.T05);
        T06 = findViewById(R.id.T06);
        T10 = findViewById(R.id.T10);
        T11 = findViewById(R.id.T11);
        T12 = findViewById(R.id.T12);
        T13 = findViewById(R.id.T13);
        T14 = findViewById(R.id.T14);
        T15 = findViewById(R.id.T15);
        T16 = findViewById(R.id.T16);
        T20 = findViewById(R.id.T20);
        T21 = findViewById(R.id.T21);
        T22 = findViewById(R.id.T22);
        T23 = findViewById(R.id.T23);
        T24 = findViewById(R.id.T24);
        T25 = findViewById(R.id.T25);
        T26 = findViewById(R.id.T26);
        T30 = findViewById(R.id.T30);
        T31 = findViewById(R.id.T31);
        T32 = findViewById(R.id.T32);
        T33 = findViewById(R.id.T33);
        T34 = findViewById(R.id.T34);
        T35 = findViewById(R.id.T35);
        T36 = findViewById(R.id.T36);
        T40 = findViewById(R.id.T40);
        T41 = findViewById(R.id.T41);
        T42 = findViewById(R.id.T42);
        T43 = findViewById(R.id.T43);
        T44 = findViewById(R.id.T44);
        T45 = findViewById(R.id.T45);
        T46 = findViewById(R.id.T46);

        scoreButton = findViewById(R.id.NextRoundBtn);
        touchScreenL = findViewById(R.id.touchScreenL);
        touchLeftL = findViewById(R.id.touchLeftL);
        touchRightL = findViewById(R.id.touchRightL);
        noSensorHowTo = findViewById(R.id.noSensorHowTo);
        noSensorHowTo.setVisibility(View.GONE);

        GuessWordTW = findViewById(R.id.GuessWordTW);
        CurrentPointsTW = findViewById(R.id.CurrentPointsTW);
        CurrentTeamTW = findViewById(R.id.CurrentTeamTW);
        timeLeftTW = findViewById(R.id.timeLeftTW);
        scoreLayout= findViewById(R.id.scoreLayout);
        // The scoreboard stays hidden during play. The banner's timer makes it visible after a
        // non-final turn, and bringScore does so directly after the last turn.
        scoreLayout.setVisibility(View.GONE);

        // Only the first turn's label is written here. The score button writes it for every later
        // turn.
        CurrentTeamTW.setText("რაუნდი 1  "+Gclass.Gundi1Name);
        CurrentPointsTW.setText("ქულა: 0");

        // Sounds: cd_start_low plays on each countdown tick and cd_start_high when the first word
        // appears. correct and pass play with each result, cd_lastsec on each main-timer tick
        // below 10 s, times_up with the banner and victory with the winner dialog.
        cd_start_low = MediaPlayer.create(this, R.raw.cd_start_low2);
        cd_start_high = MediaPlayer.create(this, R.raw.firstword_pf);
        correct = MediaPlayer.create(this, R.raw.correct2);
        pass = MediaPlayer.create(this, R.raw.pass2);
        cd_lastsec = MediaPlayer.create(this, R.raw.cd_lastsec);
        times_up = MediaPlayer.create(this, R.raw.times_up);
        victory = MediaPlayer.create(this, R.raw.victory);

        // Start in the waiting state: inPreCountdown is set and the HUD is hidden until a countdown
        // runs.
        setEveryTexTNull();

        // Marks the waiting state for gravityListener and the ad listener. The neutral pose clears
        // it, and the score button sets it again before the next turn.
        wantItShown = true;


        //Touchscreen left: pass
        touchLeftL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps count only when Gclass.GoptIsShexeba is true, and gravityListener acts only
                // when it is false, so exactly one input path scores.
                if (Gclass.GoptIsShexeba){
                    // Taps are ignored on the scoreboard, during the 1.2 s result flash and during
                    // the times-up banner. answerFlashing stops a quick double tap from scoring
                    // twice.
                    if (!inBringScore&&!answerFlashing&&!inDroAmoiwura){
                        // On the waiting screen a tap starts the countdown. launchFiveSecCD clears
                        // inPreCountdown, and inMainCountDown stays false until launchCD runs, so
                        // taps during the 5 s countdown do nothing.
                        if (inPreCountdown){launchFiveSecCD();}
                        else if (inMainCountDown){
                            // A pass leaves CurrentPointsINT unchanged and only redraws its label.
                            // Unlike the tilt path, the main timer keeps running during the red
                            // flash, so passing costs playing time.
                            CurrentPointsTW.setText("ქულა: " + CurrentPointsINT);
                            findViewById(R.id.sensorLayout).setBackgroundColor(Color.parseColor("#d65a5a"));
                            GuessWordTW.setText("შემდეგი");
                            pass.start();
                            answerFlashing=true;
                            // A one-shot 1.2 s delay. Afterwards the play colour returns and a
                            // new word is shown, unless the turn has ended meanwhile, and taps
                            // are accepted again.
                            new CountDownTimer(1200, 500) {
                                @Override
                                public void onTick(long l) {

                                }

                                @Override
                                public void onFinish() {
                                    // Once the turn has ended, the banner or scoreboard stays.
                                    if (!inBringScore){
                                        // Restores the same play colour that launchFiveSecCD sets.
                                        // fetchNextName also clears hadItFor1sec.
                                        findViewById(R.id.sensorLayout).setBackgroundColor(Color.parseColor("#4ca2d0"));
                                        fetchNextName();
                                    }
                                    answerFlashing=false;
                                }
                            }.start();

                        }
                    }
                }
            }
        });

        //Touchscreen right: correct
        touchRightL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Gclass.GoptIsShexeba){
                    if (!inBringScore&&!answerFlashing&&!inDroAmoiwura){
                        if (inPreCountdown){launchFiveSecCD();}
                        else if(inMainCountDown){

                            // Each correct tap adds one point. For example, three correct taps and
                            // two passes leave CurrentPointsINT at 3, and bringScore writes that
                            // into the grid when the timer ends.
                            CurrentPointsINT++;
                            CurrentPointsTW.setText("ქულა: " + CurrentPointsINT);
                            findViewById(R.id.sensorLayout).setBackgroundColor(Color.parseColor("#5ad677"));
                            GuessWordTW.setText("სწორია");
                            correct.start();
                            answerFlashing=true;
                            // The same 1.2 s flash as the pass branch. The 500 ms tick interval
                            // has no effect because onTick is empty.
                            new CountDownTimer(1200, 500) {
                                @Override
                                public void onTick(long l) {



                                }

                                @Override
                                public void onFinish() {
                                    // Once the turn has ended, the banner or scoreboard stays.
                                    if (!inBringScore){
                                        findViewById(R.id.sensorLayout).setBackgroundColor(Color.parseColor("#4ca2d0"));
                                        fetchNextName();
                                    }
                                    answerFlashing=false;
                                }
                            }.start();

                        }
                    }
                }

            }
        });

        //Initiating SensorManager
        sensormanager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Gravity readings are in m/s² along the device axes and total about 9.81. values[2] is
        // the axis out of the screen and is positive when the screen faces up.
        gravitysensor = sensormanager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        gravityListener = new SensorEventListener() {
            public void onAccuracyChanged(Sensor sensor, int accuracy) {}

            // Each event is sorted by values[2]. Above 6.5 the screen has turned well toward the
            // ceiling (pass). Below -9 it has turned almost fully toward the floor (correct). In
            // between, with values[0] positive, the phone is in the neutral pose. As a worked
            // figure, asin(6.5/9.81) puts the pass tilt about 41° past upright, and asin(9/9.81)
            // puts the correct tilt about 67°. Readings between the bands with values[0] at or
            // below zero change nothing.
            public void onSensorChanged(SensorEvent event) {

                if(!Gclass.GoptIsShexeba){

                    //Changing layout color based on its position
                    if (!wantItShown){
                        if (event.values[2] > 6.5) {
                            // The neutral pose sets wordchangedonce, and the first event of a tilt
                            // clears it. Without it, SENSOR_DELAY_FASTEST would score every event
                            // delivered while the phone stays tilted.
                            if (wordchangedonce) {
                                wordchangedonce = false;
                                // Clearing havefetched lets the next neutral pose show a new word.
                                // InWhatColor 2 tells onBackPressed that the red result is on
                                // screen.
                                havefetched = false;
                                InWhatColor = 2;
                                if(!backInProgress){
                                    // Pauses the turn while the result shows. The remaining
                                    // seconds are parsed from timeLeftTW; for example, text "37"
                                    // gives timeLeftRightNow 37, which the neutral pose turns back
                                    // into a 37 000 ms timer. While the back dialog is open,
                                    // onBackPressed has already cancelled and saved the timer, so
                                    // it is left alone.
                                    timeLeftRightNow = Integer.valueOf(timeLeftTW.getText().toString());
                                    MainTimer.cancel();
                                    StoppedCauseRed = true;
                                }

                                CurrentPointsTW.setText("ქულა: " + CurrentPointsINT);
                                findViewById(R.id.sensorLayout).setBackgroundColor(Color.parseColor("#d65a5a"));
                                GuessWordTW.setText("შემდეგი");
                                pass.start();
                                // hadItFor1sec allows one listener pause per word, and
                                // fetchNextName clears it again.
                                if (!hadItFor1sec){
                                    hadItFor1sec = true;

                                    // With the listener off for 1.2 s, the red screen stays up and
                                    // no further tilt is read. The delayed register is skipped if
                                    // the turn ended meanwhile (BringScoreHasBegun) or the back
                                    // dialog is open. In those cases the score button or the
                                    // dialog's cancel handler registers the listener later.
                                    sensormanager.unregisterListener(gravityListener);

                                    new CountDownTimer(1200, 500) {
                                        @Override
                                        public void onTick(long l) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            if(!BringScoreHasBegun&&!backInProgress){
                                                sensormanager.registerListener(gravityListener, gravitysensor, SensorManager.SENSOR_DELAY_FASTEST);
                                            }
                                        }
                                    }.start();
                                }

                            }

                        } else if (event.values[2] < -9)
                        {
                            // Correct tilt. It uses the same one-shot guard and pause as the pass
                            // branch, but InWhatColor 1 and StoppedCauseGreen mark it, and a point
                            // is added.
                            if (wordchangedonce) {
                                wordchangedonce = false;

                                havefetched = false;
                                InWhatColor = 1;
                                if(!backInProgress){
                                    timeLeftRightNow = Integer.valueOf(timeLeftTW.getText().toString());
                                    MainTimer.cancel();
                                    StoppedCauseGreen = true;
                                }
                                // The point is counted on the first event of the tilt, before the
                                // 1.2 s listener pause starts.
                                CurrentPointsINT++;
                                CurrentPointsTW.setText("ქულა: " + CurrentPointsINT);
                                findViewById(R.id.sensorLayout).setBackgroundColor(Color.parseColor("#5ad677"));
                                GuessWordTW.setText("სწორია");
                                correct.start();
                                if (!hadItFor1sec){
                                    hadItFor1sec=true;

                                    sensormanager.unregisterListener(gravityListener);

                                    new CountDownTimer(1200, 500) {
                                        @Override
                                        public void onTick(long l) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            if(!BringScoreHasBegun&&!backInProgress){
                                                sensormanager.registerListener(gravityListener, gravitysensor, SensorManager.SENSOR_DELAY_FASTEST);
                                            }
                                        }
                                    }.start();
                                }
                            }

                        } else if (event.values[2] > -9 && event.values[2] < 6.5 && event.values[0] > 0) {


                            // If phone is in landscape mode
                            wordchangedonce = true;

                            // InWhatColor 3 means no result is on screen, so a back press from
                            // here resumes the main timer when the dialog is cancelled.
                            InWhatColor = 3;

                            //Resume the timer stopped by green
                            if(StoppedCauseGreen&&!backInProgress){
                                // Resumes a turn paused by a correct tilt by building a new
                                // MainTimer for the saved timeLeftRightNow seconds, e.g. 37 gives
                                // 37 000 ms. While the back dialog is open the flag stays set, so
                                // the first neutral event after the dialog closes resumes the
                                // timer.
                                StoppedCauseGreen = false;
                                StillInCT = true;
                                MainTimerIsRunning = true;
                                MainTimer = new CountDownTimer(timeLeftRightNow * 1000, 1000) {

                                    public void onTick(long millisUntilFinished) {
                                        long sLeft = millisUntilFinished / 1000;
                                        timeLeftTW.setText("" + sLeft);
                                        // cd_lastsec plays on every tick below 10 s, so the final
                                        // seconds of the turn can be heard.
                                        if (sLeft < 10) {
                                            //Last seconds
                                            cd_lastsec.start();
                                        }
                                    }

                                    public void onFinish() {
                                        bringScore();
                                        MainTimerIsRunning = false;
                                    }
                                }.start();
                            }

                            //Resume the timer stopped by red
                            if(StoppedCauseRed&&!backInProgress){
                                StoppedCauseRed = false;
                                StillInCT = true;
                                MainTimerIsRunning = true;
                                MainTimer = new CountDownTimer(timeLeftRightNow * 1000, 1000) {

                                    public void onTick(long millisUntilFinished) {
                                        long sLeft = millisUntilFinished / 1000;
                                        timeLeftTW.setText("" + sLeft);
                                        if (sLeft < 10) {
                                            //Last seconds
                                            cd_lastsec.start();
                                        }
                                    }

                                    public void onFinish() {
                                        bringScore();
                                        MainTimerIsRunning = false;
                                    }
                                }.start();
                            }



                            // havefetched allows one new word per return to neutral. The many
                            // neutral events that follow leave the word unchanged.
                            if (!havefetched) {
                                havefetched= true;
                                fetchNextName();
                            }

                            // The play colour is reapplied on every neutral event, replacing the
                            // green or red result colour.
                            findViewById(R.id.sensorLayout).setBackgroundColor(Color.parseColor("#4ca2d0"));




                        }
                    }
                    if(wantItShown){

                        // Repeats on every event while waiting, keeping inPreCountdown set and the
                        // prompt on screen.
                        setEveryTexTNull();

                        // Uses the same neutral test as the play phase. wantItShown is cleared
                        // first, so the countdown starts once and later events take the play
                        // branch. It waits while the back dialog is open.
                        if (!backInProgress && event.values[2] > -9 && event.values[2] < 6.5 && event.values[0] > 0){
                            wantItShown = false;
                            inPreCountdown = false;
                            launchFiveSecCD();

                        }else{
                            if (!alreadySETN){
                                alreadySETN = !alreadySETN;

                            }
                        }
                    }

                }//End of if check for game option



            }
        };


        // Both callbacks act only when wantItShown is false. They then restore the waiting state,
        // show the two labels the score button made invisible and, in sensor mode, register the
        // listener again.
        CATFILmInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                //Ad failed to load
            }

            @Override
            public void onAdLeftApplication() {

                if(!wantItShown)
                {
                    wantItShown=true;

                    CurrentTeamTW.setVisibility(View.VISIBLE);
                    CurrentPointsTW.setVisibility(View.VISIBLE);
                    if(!Gclass.GoptIsShexeba){
                        sensormanager.registerListener(gravityListener, gravitysensor, SensorManager.SENSOR_DELAY_FASTEST);
                    }
                }
            }

            @Override
            public void onAdClosed() {
                if(!wantItShown)
                {
                    wantItShown=true;

                    CurrentTeamTW.setVisibility(View.VISIBLE);
                    CurrentPointsTW.setVisibility(View.VISIBLE);
                    if(!Gclass.GoptIsShexeba){
                        sensormanager.registerListener(gravityListener, gravitysensor, SensorManager.SENSOR_DELAY_FASTEST);
                    }
                }
            }
        });

    }//End of onCreate
    /**
     * Finishes without starting anything, so the activity below this one in the back stack comes
     * forward. The caller releases the MediaPlayers first.
     */
    public void goToMainActivity(){
        finish();
    }

    @Override
    public void onBackPressed() {
        // Remembers whether a red or green result was on screen. In that case the tilt path has
        // already paused the turn and set its StoppedCause flag, so the cancel handler only
        // registers the listener and leaves the resume to the next neutral pose. In touch mode
        // InWhatColor stays 0, so this flag is false there.
        if (InWhatColor==1||InWhatColor==2){BackPressedWhileInGreenRed = true;}
        else {BackPressedWhileInGreenRed = false; }
        // backInProgress blocks the countdown start, the tilt pauses and the delayed registers
        // until the dialog is cancelled.
        backInProgress= true;
        // On the waiting screen the listener stays registered. The waiting branch checks
        // backInProgress itself, so the countdown can't start behind the dialog.
        if(!inPreCountdown&&!Gclass.GoptIsShexeba){
            sensormanager.unregisterListener(gravityListener);
        }

        // The main timer takes precedence, and its seconds are saved from timeLeftTW for the
        // resume. The countdown timer is only cancelled, because the cancel handler restarts it
        // from a full 5 s. When neither timer runs, WhichTimerWasCancelled keeps its earlier
        // value, and StillInCT decides whether the cancel handler resumes anything.
        if(MainTimerIsRunning){
            timeLeftRightNow = Integer.valueOf(timeLeftTW.getText().toString());
            MainTimer.cancel();
            MainTimerIsRunning = false;
            WhichTimerWasCancelled =1;
        }else if (SecondTimerIsRunning){
            SecondTimer.cancel();
            SecondTimerIsRunning = false;
            WhichTimerWasCancelled =2;
        }

        // The dialog offers only the end button. Dismissing it with back cancels it and runs the
        // cancel listener, which undoes the pauses made above.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.back_warning,null);
        TextView warningTW = view.findViewById(R.id.warningTW);
        Button EndTheGameBTN = view.findViewById(R.id.EndTheGameBTN);
        EndTheGameBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //KILLING MEDIA PLAYERS
                cd_start_low.release();
                cd_start_high.release();
                correct.release();
                pass.release();
                cd_lastsec.release();
                times_up.release();
                victory.release();
                goToMainActivity();
            }
        });

        builder.setView(view);
        final AlertDialog dialog = builder.create();

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // The three cases below mirror what onBackPressed stopped. If none matches, for
                // example after a back press on the waiting screen or scoreboard where StillInCT
                // is false, only backInProgress is cleared.
                backInProgress= false;
                // The main timer was paused while a green or red result was showing. The listener
                // was turned off by onBackPressed, and the tilt's 1.2 s timer skipped its
                // register, so it is registered here. The StoppedCause flag resumes the timer on
                // the next neutral pose.
                if (WhichTimerWasCancelled ==1&&StillInCT&&BackPressedWhileInGreenRed){
                    backInProgress= false;
                    //Re-register sensor listener
                    if(!Gclass.GoptIsShexeba){
                        sensormanager.registerListener(gravityListener, gravitysensor, SensorManager.SENSOR_DELAY_FASTEST);
                    }
                }else if(WhichTimerWasCancelled ==1&&StillInCT&&!BackPressedWhileInGreenRed){
                    backInProgress= false;
                    //Re-register sensor listener and resume main timer
                    if(!Gclass.GoptIsShexeba){
                        sensormanager.registerListener(gravityListener, gravitysensor, SensorManager.SENSOR_DELAY_FASTEST);
                    }
                    // onBackPressed cleared MainTimerIsRunning, so this normally holds. The check
                    // keeps a second timer from starting if one is already running.
                    if(!MainTimerIsRunning){
                        StillInCT = true;
                        MainTimerIsRunning = true;
                        MainTimer = new CountDownTimer(timeLeftRightNow * 1000, 1000) {

                            public void onTick(long millisUntilFinished) {
                                long sLeft = millisUntilFinished / 1000;
                                timeLeftTW.setText("" + sLeft);
                                if (sLeft < 10) {
                                    //Last seconds
                                    cd_lastsec.start();
                                }
                            }

                            // This resumed timer also clears inMainCountDown, so in touch mode
                            // taps stop scoring once it ends.
                            public void onFinish() {
                                bringScore();
                                MainTimerIsRunning = false;
                                inMainCountDown = false;
                            }
                        }.start();
                    }

                }else if(WhichTimerWasCancelled ==2&&StillInCT){
                    backInProgress = false;
                    //if !secondtimerisrunning rerun code
                    if(!SecondTimerIsRunning){
                        SecondTimerIsRunning = true;
                        StillInCT = true;
                        SecondTimer = new CountDownTimer(5000,1000){
                            @Override
                            public void onTick(long l) {
                                GuessWordTW.setText(""+(l/1000));
                                cd_start_low.start();
                            }

                            @Override
                            public void onFinish() {

                                cd_start_high.start();
                                fetchRandomName();
                                showTexts();
                                launchCD();

                                //Change layout color
                                findViewById(R.id.sensorLayout).setBackgroundColor(Color.parseColor("#3f5a95"));
                                if(!Gclass.GoptIsShexeba){
                                    sensormanager.registerListener(gravityListener, gravitysensor, SensorManager.SENSOR_DELAY_FASTEST);
                                }


                                SecondTimerIsRunning=false;
                            }
                        }.start();
                    }


                }


            }
        });

        dialog.show();
    }

    /**
     * Reveals the labels that setEveryTexTNull hid. It runs when a countdown ends and the first
     * word appears.
     */
    public void showTexts(){
        CurrentTeamTW.setVisibility(View.VISIBLE);
        CurrentPointsTW.setVisibility(View.VISIBLE);
        timeLeftTW.setVisibility(View.VISIBLE);
        alreadySETN = false;
    }

    /**
     * Starts the 5 s countdown before a turn. It is called from the waiting branch of
     * gravityListener or from a tap on the waiting screen.
     */
    public void launchFiveSecCD(){

        // Clearing inPreCountdown here stops a second tap from launching another countdown.
        // StillInCT marks a turn in progress for the back dialog.
        inPreCountdown = false;
        SecondTimerIsRunning = true;
        StillInCT = true;
        noSensorHowTo.setVisibility(View.GONE);
        GuessWordTW.setVisibility(View.VISIBLE);

        //Load ad again
        CATFILmInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Sensor events are ignored during the 5 s; the finish handler registers the listener
        // again.
        if(!Gclass.GoptIsShexeba){
            sensormanager.unregisterListener(gravityListener);
        }
        // Ticks every second, showing the whole seconds left in GuessWordTW with a low beep.
        SecondTimer = new CountDownTimer(5000,1000){
            @Override
            public void onTick(long l) {
                GuessWordTW.setText(""+(l/1000));
                cd_start_low.start();
            }

            @Override
            public void onFinish() {

                // Order on finish: fetchRandomName loads namestring and shows a word, showTexts
                // reveals the labels, and launchCD starts the main timer and sets inMainCountDown.
                // Only after that is the listener registered. SecondTimerIsRunning is cleared
                // last, so onResume treats the countdown as over.
                cd_start_high.start();
                fetchRandomName();
                showTexts();
                launchCD();

                //Change layout color
                findViewById(R.id.sensorLayout).setBackgroundColor(Color.parseColor("#4ca2d0"));
                if(!Gclass.GoptIsShexeba){
                    sensormanager.registerListener(gravityListener, gravitysensor, SensorManager.SENSOR_DELAY_FASTEST);
                }


                SecondTimerIsRunning=false;
            }
        }.start();

    }

    /**
     * Puts the screen into the waiting state. inPreCountdown is set so a tap or the neutral pose
     * starts the countdown, the HUD is hidden and the prompt for the current mode is shown.
     */
    public void setEveryTexTNull(){

        inPreCountdown = true;
        CurrentTeamTW.setVisibility(View.GONE);
        CurrentPointsTW.setVisibility(View.GONE);
        timeLeftTW.setVisibility(View.GONE);

        GuessWordTW.setText("დაიჭირეთ ტელეფონი შუბლთან");

        // Touch mode replaces the sensor-mode prompt with its own text.
        if(Gclass.GoptIsShexeba){
            GuessWordTW.setText("დასაწყებად შეეხეთ ეკრანს");
        }
        //Change layout color
        findViewById(R.id.sensorLayout).setBackgroundColor(Color.parseColor("#da6f1e"));
    }

    /**
     * Starts a turn's main timer of Gclass.Gwami*10 seconds; for example, Gwami 6 gives 6*10*1000
     * = 60 000 ms. The int product stays in range for any Gwami up to 214 748.
     */
    public void launchCD(){
        inMainCountDown = true;
        MainTimerIsRunning = true;
        StillInCT = true;

        MainTimer = new CountDownTimer(Gclass.Gwami*10*1000, 1000) {

            // Each tick writes the whole seconds left to timeLeftTW, and the pause paths parse
            // that text back.
            public void onTick(long millisUntilFinished) {
                long sLeft = millisUntilFinished / 1000;
                timeLeftTW.setText("" + sLeft);
                if (sLeft < 10) {
                    //Last seconds
                    cd_lastsec.start();
                }
            }

            // inMainCountDown is cleared here and when a timer resumed after back ends, and tap
            // scoring requires it to be set.
            public void onFinish() {
                bringScore();
                MainTimerIsRunning = false;
                inMainCountDown = false;
            }
        }.start();
    }

    /**
     * Loads the word array for Gclass.Categoryint from 1 to 9 and shows one random word. Any other
     * value keeps whatever array was loaded before.
     */
    public void fetchRandomName() {
        //Loading the word array of the chosen category
        if (Gclass.Categoryint == 1) {
            //Categoryint = 1 - Sharadebi
            namestring = getResources().getStringArray(R.array.sharadebi);

        } else if (Gclass.Categoryint == 2) {
            //Categoryint = 2 - Filmebi
            namestring = getResources().getStringArray(R.array.filmebi);
        } else if (Gclass.Categoryint == 3) {
            //Categoryint = 3 - Personajebi
            namestring = getResources().getStringArray(R.array.personajebi);
        } else if (Gclass.Categoryint == 4) {
            //Categoryint = 4 - Musikosebi
            namestring = getResources().getStringArray(R.array.musikosebi);
        } else if (Gclass.Categoryint == 5) {
            //Categoryint = 5 - Msaxiobebi
            namestring = getResources().getStringArray(R.array.msaxiobebi);
        } else if (Gclass.Categoryint == 6) {
            //Categoryint = 6 - Serialebi
            namestring = getResources().getStringArray(R.array.serialebi);
        } else if (Gclass.Categoryint == 7) {
            //Categoryint = 7 - Cxovelebi
            namestring = getResources().getStringArray(R.array.cxovelebi);
        } else if (Gclass.Categoryint == 8) {
            //Categoryint = 8 - Sportsmenebi
            namestring = getResources().getStringArray(R.array.sportsmenebi);
        } else if (Gclass.Categoryint == 9) {
            //Categoryint = 9 - Racariari
            namestring = getResources().getStringArray(R.array.racariari);
        }


        // A new Random per call picks a uniform index from 0 to length-1. The array must not be
        // empty, since nextInt needs a positive bound. Words are not removed, so the same word can
        // come up again in a turn.
        currentWordtoGuess = namestring[new Random().nextInt(namestring.length)];
        GuessWordTW.setText(currentWordtoGuess);

    }

    /**
     * Draws another word from the already loaded namestring and clears hadItFor1sec, so the next
     * tilt may pause the listener again. Two draws in a row may give the same word.
     */
    public void fetchNextName() {
        hadItFor1sec=false;

        currentWordtoGuess = namestring[new Random().nextInt(namestring.length)];

        GuessWordTW.setText(currentWordtoGuess);
    }

    /**
     * Shows the times-up banner after a non-final turn and, 2.5 s later, the scoreboard. The
     * listener is turned off first so no tilt acts while the banner shows.
     */
    public void droAmoiwura (){
        if(!Gclass.GoptIsShexeba){
            sensormanager.unregisterListener(gravityListener);
        }

        // inDroAmoiwura blocks taps while the banner is up; the timer below clears it.
        inDroAmoiwura= true;

        findViewById(R.id.sensorLayout).setBackgroundColor(Color.parseColor("#dc5e5b"));
        GuessWordTW.setText("");
        CurrentPointsTW.setText("");
        CurrentTeamTW.setText("");
        timeLeftTW.setText("");
        GuessWordTW.setText("დრო ამოიწურა");
        times_up.start();
        // Only onFinish matters here; the 1000 ms ticks do nothing.
        droAmoiwuraCD = new CountDownTimer(2500,1000){
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // setScoreBack clears the banner text before scoreLayout appears over the dark
                // background.
                setScoreBack();
                scoreLayout.setVisibility(View.VISIBLE);
                inDroAmoiwura=false;
            }
        }.start();
    }

    /**
     * Blanks the play labels and sets the dark scoreboard background. The banner timer calls it,
     * and bringScore calls it directly for the final turn.
     */
    public void setScoreBack(){
        GuessWordTW.setText("");
        CurrentPointsTW.setText("");
        CurrentTeamTW.setText("");
        timeLeftTW.setText("");
        findViewById(R.id.sensorLayout).setBackgroundColor(Color.parseColor("#1e2b46"));
    }

    /**
     * Runs when any main timer finishes. It writes CurrentPointsINT into this turn's grid cell and
     * updates that row's total. It also hides unused rows and columns, then either wires the score
     * button for the next turn or, after the last turn, opens the winner dialog.
     */
    public void bringScore(){

        // inBringScore blocks taps from now on. Only the touch-mode branch of the score button
        // clears it.
        inBringScore=true;
        // With StillInCT false, a later back-dialog cancel resumes no timer.
        StillInCT =false;
        // BringScoreHasBegun stops the 1.2 s register timers and onResume from turning the
        // listener back on over the scoreboard. The score button clears it.
        BringScoreHasBegun=true;
        //droAmoiwura
        if(roundsPlayed!=((Gclass.Graundi)*(Gclass.Ggundi))){
            droAmoiwura();
        }else{
            setScoreBack();
            scoreLayout.setVisibility(View.VISIBLE);}

        // Only the first turn's button label is set here, naming Gundi2Name. The click handler
        // writes every later one.
        if (roundsPlayed==1){scoreButton.setText("შემდეგი რაუნდი (თამაშობს "+Gclass.Gundi2Name+")");}

        // Names go into column 0 of rows 1–4. The branches below hide rows beyond Ggundi.
        T10.setText(Gclass.Gundi1Name);
        T20.setText(Gclass.Gundi2Name);
        T30.setText(Gclass.Gundi3Name);
        T40.setText(Gclass.Gundi4Name);

        // The branches below repeat one rule for each pair of Graundi (1–5) and Ggundi (2–4). Turn
        // n goes to row ((n-1) mod Ggundi)+1 and column ((n-1) div Ggundi)+1. CurrentPointsINT is
        // written into that cell, and column 6 of the row becomes the sum of its filled cells,
        // parsed back from their text. For example, with Ggundi 3, turn 8 is row 2, column 3: T23
        // gets the points and T26 = T21+T22+T23. currentGund and currentRound receive the same row
        // and column.
        if (Gclass.Graundi==5){
            //Code for 5 rounds

            if (Gclass.Ggundi==4){
                //4 gundisken 5 wrze
                if(roundsPlayed==1){//1 gundi 1 wrze
                    // Turn 1 is row 1, column 1, and the total simply copies the single score.
                    T11.setText(""+CurrentPointsINT);
                    T16.setText(""+Integer.parseInt(T11.getText().toString()));
                    currentRound=1;
                    currentGund=1;
                }
                if(roundsPlayed==2){// 2 gundi 1 wrze
                    T21.setText(""+CurrentPointsINT);
                    T26.setText(""+Integer.parseInt(T21.getText().toString()));
                    currentRound=1;
                    currentGund=2;
                }
                if(roundsPlayed==3){// 3 gundi 1 wrze
                    T31.setText(""+CurrentPointsINT);
                    T36.setText(""+Integer.parseInt(T31.getText().toString()));
                    currentRound=1;
                    currentGund=3;
                }
                if (roundsPlayed==4){// 4 gundi 1 wrze
                    T41.setText(""+CurrentPointsINT);
                    T46.setText(""+Integer.parseInt(T41.getText().toString()));
                    currentRound=1;
                    currentGund=4;
                }
                // Turn 5 opens column 2 for row 1 after all four rows have played column 1. Turns
                // run in order, so the earlier cells already hold numbers when parseInt reads
                // them.
                if(roundsPlayed==5){// 1 gundi 2 wrze
                    T12.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString());
                    T16.setText(""+sum);
                    currentRound=2;
                    currentGund=1;
                }
                if(roundsPlayed==6){// 2 gundi 2 wrze
                    T22.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString());
                    T26.setText(""+sum);
                    currentRound=2;
                    currentGund=2;
                }
                if(roundsPlayed==7){// 3 gundi 2 wrze
                    T32.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString());
                    T36.setText(""+sum);
                    currentRound=2;
                    currentGund=3;
                }
                if(roundsPlayed==8){// 4 gundi 2 wrze
                    T42.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T41.getText().toString())+Integer.parseInt(T42.getText().toString());
                    T46.setText(""+sum);
                    currentRound=2;
                    currentGund=4;
                }
                if(roundsPlayed==9){// 1 gundi 3 wrze
                    T13.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString())+Integer.parseInt(T13.getText().toString());
                    T16.setText(""+sum);
                    currentRound=3;
                    currentGund=1;
                }
                if(roundsPlayed==10){// 2 gundi 3 wrze
                    T23.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString())+Integer.parseInt(T23.getText().toString());
                    T26.setText(""+sum);
                    currentRound=3;
                    currentGund=2;
                }
                if(roundsPlayed==11){// 3 gundi 3 wrze
                    T33.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString())+Integer.parseInt(T33.getText().toString());
                    T36.setText(""+sum);
                    currentRound=3;
                    currentGund=3;
                }
                if(roundsPlayed==12){// 4 gundi 3 wrze
                    T43.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T41.getText().toString())+Integer.parseInt(T42.getText().toString())+Integer.parseInt(T43.getText().toString());
                    T46.setText(""+sum);
                    currentRound=3;
                    currentGund=4;
                }
                if(roundsPlayed==13){// 1 gundi 4 wrze
                    T14.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString())+Integer.parseInt(T13.getText().toString())+Integer.parseInt(T14.getText().toString());
                    T16.setText(""+sum);
                    currentRound=4;
                    currentGund=1;
                }
                if(roundsPlayed==14){// 2 gundi 4 wrze
                    T24.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString())+Integer.parseInt(T23.getText().toString())+Integer.parseInt(T24.getText().toString());
                    T26.setText(""+sum);
                    currentRound=4;
                    currentGund=2;
                }
                if(roundsPlayed==15){// 3 gundi 4 wrze
                    T34.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString())+Integer.parseInt(T33.getText().toString())+Integer.parseInt(T34.getText().toString());
                    T36.setText(""+sum);
                    currentRound=4;
                    currentGund=3;
                }
                if(roundsPlayed==16){// 4 gundi 4 wrze
                    T44.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T41.getText().toString())+Integer.parseInt(T42.getText().toString())+Integer.parseInt(T43.getText().toString())+Integer.parseInt(T44.getText().toString());
                    T46.setText(""+sum);
                    currentRound=4;
                    currentGund=4;
                }
                // Turn 17 begins the fifth column, so the sum now spans five parsed cells; e.g.
                // 3+5+2+4+6 = 20 in T16.
                if(roundsPlayed==17){// 1 gundi 5 wrze
                    T15.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString())+Integer.parseInt(T13.getText().toString())+Integer.parseInt(T14.getText().toString())+Integer.parseInt(T15.getText().toString());
                    T16.setText(""+sum);
                    currentRound=5;
                    currentGund=1;
                }
                if(roundsPlayed==18){// 2 gundi 5 wrze
                    T25.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString())+Integer.parseInt(T23.getText().toString())+Integer.parseInt(T24.getText().toString())+Integer.parseInt(T25.getText().toString());
                    T26.setText(""+sum);
                    currentRound=5;
                    currentGund=2;
                }
                if(roundsPlayed==19){// 3 gundi 5 wrze
                    T35.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString())+Integer.parseInt(T33.getText().toString())+Integer.parseInt(T34.getText().toString())+Integer.parseInt(T35.getText().toString());
                    T36.setText(""+sum);
                    currentRound=5;
                    currentGund=3;
                }
                // Turn 20 = 5*4 is the last turn in this layout, so this call also opens the
                // winner dialog below.
                if(roundsPlayed==20){// 4 gundi 5 wrze
                    T45.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T41.getText().toString())+Integer.parseInt(T42.getText().toString())+Integer.parseInt(T43.getText().toString())+Integer.parseInt(T44.getText().toString())+Integer.parseInt(T45.getText().toString());
                    T46.setText(""+sum);
                    currentRound=5;
                    currentGund=4;
                }

            }else if (Gclass.Ggundi==3){
                //3 gundisken 5 wrze
                T40.setVisibility(View.GONE);
                // With three rows in play the fourth row is hidden, together with T40 just above.
                // Repeating this on every call changes nothing after the first time.
                T41.setVisibility(View.GONE);
                T42.setVisibility(View.GONE);
                T43.setVisibility(View.GONE);
                T44.setVisibility(View.GONE);
                T45.setVisibility(View.GONE);
                T46.setVisibility(View.GONE);

                // With three rows, turns 1–3 fill column 1, turns 4–6 fill column 2, and so on up
                // to turn 15 in column 5.
                if(roundsPlayed==1){//1 gundi 1 wrze
                    T11.setText(""+CurrentPointsINT);
                    T16.setText(""+Integer.parseInt(T11.getText().toString()));
                    currentRound=1;
                    currentGund=1;
                }
                if(roundsPlayed==2){// 2 gundi 1 wrze
                    T21.setText(""+CurrentPointsINT);
                    T26.setText(""+Integer.parseInt(T21.getText().toString()));
                    currentRound=1;
                    currentGund=2;
                }
                if(roundsPlayed==3){// 3 gundi 1 wrze
                    T31.setText(""+CurrentPointsINT);
                    T36.setText(""+Integer.parseInt(T31.getText().toString()));
                    currentRound=1;
                    currentGund=3;
                }
                if(roundsPlayed==4){// 1 gundi 2 wrze
                    T12.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString());
                    T16.setText(""+sum);
                    currentRound=2;
                    currentGund=1;
                }
                if(roundsPlayed==5){// 2 gundi 2 wrze
                    T22.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString());
                    T26.setText(""+sum);
                    currentRound=2;
                    currentGund=2;
                }
                if(roundsPlayed==6){// 3 gundi 2 wrze
                    T32.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString());
                    T36.setText(""+sum);
                    currentRound=2;
                    currentGund=3;
                }
                if(roundsPlayed==7){// 1 gundi 3 wrze
                    T13.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString())+Integer.parseInt(T13.getText().toString());
                    T16.setText(""+sum);
                    currentRound=3;
                    currentGund=1;
                }
                if(roundsPlayed==8){// 2 gundi 3 wrze
                    T23.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString())+Integer.parseInt(T23.getText().toString());
                    T26.setText(""+sum);
                    currentRound=3;
                    currentGund=2;
                }
                if(roundsPlayed==9){// 3 gundi 3 wrze
                    T33.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString())+Integer.parseInt(T33.getText().toString());
                    T36.setText(""+sum);
                    currentRound=3;
                    currentGund=3;
                }
                if(roundsPlayed==10){// 1 gundi 4 wrze
                    T14.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString())+Integer.parseInt(T13.getText().toString())+Integer.parseInt(T14.getText().toString());
                    T16.setText(""+sum);
                    currentRound=4;
                    currentGund=1;
                }
                if(roundsPlayed==11){// 2 gundi 4 wrze
                    T24.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString())+Integer.parseInt(T23.getText().toString())+Integer.parseInt(T24.getText().toString());
                    T26.setText(""+sum);
                    currentRound=4;
                    currentGund=2;
                }
                if(roundsPlayed==12){// 3 gundi 4 wrze
                    T34.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString())+Integer.parseInt(T33.getText().toString())+Integer.parseInt(T34.getText().toString());
                    T36.setText(""+sum);
                    currentRound=4;
                    currentGund=3;
                }
                // Turn 13 = 4*3+1 starts column 5 for row 1.
                if(roundsPlayed==13){// 1 gundi 5 wrze
                    T15.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString())+Integer.parseInt(T13.getText().toString())+Integer.parseInt(T14.getText().toString())+Integer.parseInt(T15.getText().toString());
                    T16.setText(""+sum);
                    currentRound=5;
                    currentGund=1;
                }
                if(roundsPlayed==14){// 2 gundi 5 wrze
                    T25.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString())+Integer.parseInt(T23.getText().toString())+Integer.parseInt(T24.getText().toString())+Integer.parseInt(T25.getText().toString());
                    T26.setText(""+sum);
                    currentRound=5;
                    currentGund=2;
                }
                if(roundsPlayed==15){// 3 gundi 5 wrze
                    T35.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString())+Integer.parseInt(T33.getText().toString())+Integer.parseInt(T34.getText().toString())+Integer.parseInt(T35.getText().toString());
                    T36.setText(""+sum);
                    currentRound=5;
                    currentGund=3;
                }

            }else if (Gclass.Ggundi==2){
                //2 gundisken 5 wrze
                T40.setVisibility(View.GONE);
                // With two rows in play, rows 3 and 4 are both hidden.
                T41.setVisibility(View.GONE);
                T42.setVisibility(View.GONE);
                T43.setVisibility(View.GONE);
                T44.setVisibility(View.GONE);
                T45.setVisibility(View.GONE);
                T46.setVisibility(View.GONE);

                T30.setVisibility(View.GONE);
                T31.setVisibility(View.GONE);
                T32.setVisibility(View.GONE);
                T33.setVisibility(View.GONE);
                T34.setVisibility(View.GONE);
                T35.setVisibility(View.GONE);
                T36.setVisibility(View.GONE);

                // Two rows alternate: odd turns go to row 1 and even turns to row 2. Turn n lands
                // in column (n+1)/2, so turn 7 lands in column 4 (T14).
                if(roundsPlayed==1){//1 gundi 1 wrze
                    T11.setText(""+CurrentPointsINT);
                    T16.setText(""+Integer.parseInt(T11.getText().toString()));
                    currentRound=1;
                    currentGund=1;
                }
                if(roundsPlayed==2){// 2 gundi 1 wrze
                    T21.setText(""+CurrentPointsINT);
                    T26.setText(""+Integer.parseInt(T21.getText().toString()));
                    currentRound=1;
                    currentGund=2;
                }
                if(roundsPlayed==3){// 1 gundi 2 wrze
                    T12.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString());
                    T16.setText(""+sum);
                    currentRound=2;
                    currentGund=1;
                }
                if(roundsPlayed==4){// 2 gundi 2 wrze
                    T22.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString());
                    T26.setText(""+sum);
                    currentRound=2;
                    currentGund=2;
                }
                if(roundsPlayed==5){// 1 gundi 3 wrze
                    T13.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString())+Integer.parseInt(T13.getText().toString());
                    T16.setText(""+sum);
                    currentRound=3;
                    currentGund=1;
                }
                if(roundsPlayed==6){// 2 gundi 3 wrze
                    T23.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString())+Integer.parseInt(T23.getText().toString());
                    T26.setText(""+sum);
                    currentRound=3;
                    currentGund=2;
                }
                if(roundsPlayed==7){// 1 gundi 4 wrze
                    T14.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString())+Integer.parseInt(T13.getText().toString())+Integer.parseInt(T14.getText().toString());
                    T16.setText(""+sum);
                    currentRound=4;
                    currentGund=1;
                }
                if(roundsPlayed==8){// 2 gundi 4 wrze
                    T24.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString())+Integer.parseInt(T23.getText().toString())+Integer.parseInt(T24.getText().toString());
                    T26.setText(""+sum);
                    currentRound=4;
                    currentGund=2;
                }
                if(roundsPlayed==9){// 1 gundi 5 wrze
                    T15.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString())+Integer.parseInt(T13.getText().toString())+Integer.parseInt(T14.getText().toString())+Integer.parseInt(T15.getText().toString());
                    T16.setText(""+sum);
                    currentRound=5;
                    currentGund=1;
                }
                // Turn 10 = 5*2 is the last turn with two rows and five columns.
                if(roundsPlayed==10){// 2 gundi 5 wrze
                    T25.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString())+Integer.parseInt(T23.getText().toString())+Integer.parseInt(T24.getText().toString())+Integer.parseInt(T25.getText().toString());
                    T26.setText(""+sum);
                    currentRound=5;
                    currentGund=2;
                }

            }



        }else if (Gclass.Graundi==4){
            //Code for 4 rounds
            //GONE xvel 5
            T05.setVisibility(View.GONE);
            // With four rounds, column 5 is hidden in every row, including the header cell T05
            // just above.
            T15.setVisibility(View.GONE);
            T25.setVisibility(View.GONE);
            T35.setVisibility(View.GONE);
            T45.setVisibility(View.GONE);

            // Same row and column rule as the five-column case, ending at turn 16 = 4*4.
            if (Gclass.Ggundi==4){
                //4 gundisken 4 wrze
                if(roundsPlayed==1){//1 gundi 1 wrze
                    T11.setText(""+CurrentPointsINT);
                    T16.setText(""+Integer.parseInt(T11.getText().toString()));
                    currentRound=1;
                    currentGund=1;
                }
                if(roundsPlayed==2){// 2 gundi 1 wrze
                    T21.setText(""+CurrentPointsINT);
                    T26.setText(""+Integer.parseInt(T21.getText().toString()));
                    currentRound=1;
                    currentGund=2;
                }
                if(roundsPlayed==3){// 3 gundi 1 wrze
                    T31.setText(""+CurrentPointsINT);
                    T36.setText(""+Integer.parseInt(T31.getText().toString()));
                    currentRound=1;
                    currentGund=3;
                }
                if (roundsPlayed==4){// 4 gundi 1 wrze
                    T41.setText(""+CurrentPointsINT);
                    T46.setText(""+Integer.parseInt(T41.getText().toString()));
                    currentRound=1;
                    currentGund=4;
                }
                if(roundsPlayed==5){// 1 gundi 2 wrze
                    T12.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString());
                    T16.setText(""+sum);
                    currentRound=2;
                    currentGund=1;
                }
                if(roundsPlayed==6){// 2 gundi 2 wrze
                    T22.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString());
                    T26.setText(""+sum);
                    currentRound=2;
                    currentGund=2;
                }
                if(roundsPlayed==7){// 3 gundi 2 wrze
                    T32.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString());
                    T36.setText(""+sum);
                    currentRound=2;
                    currentGund=3;
                }
                if(roundsPlayed==8){// 4 gundi 2 wrze
                    T42.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T41.getText().toString())+Integer.parseInt(T42.getText().toString());
                    T46.setText(""+sum);
                    currentRound=2;
                    currentGund=4;
                }
                if(roundsPlayed==9){// 1 gundi 3 wrze
                    T13.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString())+Integer.parseInt(T13.getText().toString());
                    T16.setText(""+sum);
                    currentRound=3;
                    currentGund=1;
                }
                if(roundsPlayed==10){// 2 gundi 3 wrze
                    T23.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString())+Integer.parseInt(T23.getText().toString());
                    T26.setText(""+sum);
                    currentRound=3;
                    currentGund=2;
                }
                if(roundsPlayed==11){// 3 gundi 3 wrze
                    T33.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString())+Integer.parseInt(T33.getText().toString());
                    T36.setText(""+sum);
                    currentRound=3;
                    currentGund=3;
                }
                if(roundsPlayed==12){// 4 gundi 3 wrze
                    T43.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T41.getText().toString())+Integer.parseInt(T42.getText().toString())+Integer.parseInt(T43.getText().toString());
                    T46.setText(""+sum);
                    currentRound=3;
                    currentGund=4;
                }
                if(roundsPlayed==13){// 1 gundi 4 wrze
                    T14.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString())+Integer.parseInt(T13.getText().toString())+Integer.parseInt(T14.getText().toString());
                    T16.setText(""+sum);
                    currentRound=4;
                    currentGund=1;
                }
                if(roundsPlayed==14){// 2 gundi 4 wrze
                    T24.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString())+Integer.parseInt(T23.getText().toString())+Integer.parseInt(T24.getText().toString());
                    T26.setText(""+sum);
                    currentRound=4;
                    currentGund=2;
                }
                if(roundsPlayed==15){// 3 gundi 4 wrze
                    T34.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString())+Integer.parseInt(T33.getText().toString())+Integer.parseInt(T34.getText().toString());
                    T36.setText(""+sum);
                    currentRound=4;
                    currentGund=3;
                }
                // Turn 16 is the final turn here, so the winner dialog follows.
                if(roundsPlayed==16){// 4 gundi 4 wrze
                    T44.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T41.getText().toString())+Integer.parseInt(T42.getText().toString())+Integer.parseInt(T43.getText().toString())+Integer.parseInt(T44.getText().toString());
                    T46.setText(""+sum);
                    currentRound=4;
                    currentGund=4;
                }

            }else if (Gclass.Ggundi==3){
                //3 gundisken 4 wrze
                T40.setVisibility(View.GONE);
                T41.setVisibility(View.GONE);
                T42.setVisibility(View.GONE);
                T43.setVisibility(View.GONE);
                T44.setVisibility(View.GONE);
                T45.setVisibility(View.GONE);
                T46.setVisibility(View.GONE);

                // Three rows over four columns end at turn 12 = 4*3, with the last score in T34.
                if(roundsPlayed==1){//1 gundi 1 wrze
                    T11.setText(""+CurrentPointsINT);
                    T16.setText(""+Integer.parseInt(T11.getText().toString()));
                    currentRound=1;
                    currentGund=1;
                }
                if(roundsPlayed==2){// 2 gundi 1 wrze
                    T21.setText(""+CurrentPointsINT);
                    T26.setText(""+Integer.parseInt(T21.getText().toString()));
                    currentRound=1;
                    currentGund=2;
                }
                if(roundsPlayed==3){// 3 gundi 1 wrze
                    T31.setText(""+CurrentPointsINT);
                    T36.setText(""+Integer.parseInt(T31.getText().toString()));
                    currentRound=1;
                    currentGund=3;
                }
                if(roundsPlayed==4){// 1 gundi 2 wrze
                    T12.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString());
                    T16.setText(""+sum);
                    currentRound=2;
                    currentGund=1;
                }
                if(roundsPlayed==5){// 2 gundi 2 wrze
                    T22.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString());
                    T26.setText(""+sum);
                    currentRound=2;
                    currentGund=2;
                }
                if(roundsPlayed==6){// 3 gundi 2 wrze
                    T32.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString());
                    T36.setText(""+sum);
                    currentRound=2;
                    currentGund=3;
                }
                if(roundsPlayed==7){// 1 gundi 3 wrze
                    T13.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString())+Integer.parseInt(T13.getText().toString());
                    T16.setText(""+sum);
                    currentRound=3;
                    currentGund=1;
                }
                if(roundsPlayed==8){// 2 gundi 3 wrze
                    T23.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString())+Integer.parseInt(T23.getText().toString());
                    T26.setText(""+sum);
                    currentRound=3;
                    currentGund=2;
                }
                if(roundsPlayed==9){// 3 gundi 3 wrze
                    T33.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString())+Integer.parseInt(T33.getText().toString());
                    T36.setText(""+sum);
                    currentRound=3;
                    currentGund=3;
                }
                if(roundsPlayed==10){// 1 gundi 4 wrze
                    T14.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString())+Integer.parseInt(T13.getText().toString())+Integer.parseInt(T14.getText().toString());
                    T16.setText(""+sum);
                    currentRound=4;
                    currentGund=1;
                }
                if(roundsPlayed==11){// 2 gundi 4 wrze
                    T24.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString())+Integer.parseInt(T23.getText().toString())+Integer.parseInt(T24.getText().toString());
                    T26.setText(""+sum);
                    currentRound=4;
                    currentGund=2;
                }
                if(roundsPlayed==12){// 3 gundi 4 wrze
                    T34.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString())+Integer.parseInt(T33.getText().toString())+Integer.parseInt(T34.getText().toString());
                    T36.setText(""+sum);
                    currentRound=4;
                    currentGund=3;
                }

            }else if (Gclass.Ggundi==2){
                //2 gundisken 4 wrze
                T40.setVisibility(View.GONE);
                T41.setVisibility(View.GONE);
                T42.setVisibility(View.GONE);
                T43.setVisibility(View.GONE);
                T44.setVisibility(View.GONE);
                T45.setVisibility(View.GONE);
                T46.setVisibility(View.GONE);

                T30.setVisibility(View.GONE);
                T31.setVisibility(View.GONE);
                T32.setVisibility(View.GONE);
                T33.setVisibility(View.GONE);
                T34.setVisibility(View.GONE);
                T35.setVisibility(View.GONE);
                T36.setVisibility(View.GONE);

                // Two rows over four columns end at turn 8 = 4*2, with the last score in T24.
                if(roundsPlayed==1){//1 gundi 1 wrze
                    T11.setText(""+CurrentPointsINT);
                    T16.setText(""+Integer.parseInt(T11.getText().toString()));
                    currentRound=1;
                    currentGund=1;
                }
                if(roundsPlayed==2){// 2 gundi 1 wrze
                    T21.setText(""+CurrentPointsINT);
                    T26.setText(""+Integer.parseInt(T21.getText().toString()));
                    currentRound=1;
                    currentGund=2;
                }
                if(roundsPlayed==3){// 1 gundi 2 wrze
                    T12.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString());
                    T16.setText(""+sum);
                    currentRound=2;
                    currentGund=1;
                }
                if(roundsPlayed==4){// 2 gundi 2 wrze
                    T22.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString());
                    T26.setText(""+sum);
                    currentRound=2;
                    currentGund=2;
                }
                if(roundsPlayed==5){// 1 gundi 3 wrze
                    T13.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString())+Integer.parseInt(T13.getText().toString());
                    T16.setText(""+sum);
                    currentRound=3;
                    currentGund=1;
                }
                if(roundsPlayed==6){// 2 gundi 3 wrze
                    T23.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString())+Integer.parseInt(T23.getText().toString());
                    T26.setText(""+sum);
                    currentRound=3;
                    currentGund=2;
                }
                if(roundsPlayed==7){// 1 gundi 4 wrze
                    T14.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString())+Integer.parseInt(T13.getText().toString())+Integer.parseInt(T14.getText().toString());
                    T16.setText(""+sum);
                    currentRound=4;
                    currentGund=1;
                }
                if(roundsPlayed==8){// 2 gundi 4 wrze
                    T24.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString())+Integer.parseInt(T23.getText().toString())+Integer.parseInt(T24.getText().toString());
                    T26.setText(""+sum);
                    currentRound=4;
                    currentGund=2;
                }

            }

        }else if (Gclass.Graundi==3){
            //Code for 3 rounds

            //GONE xvel 4 xvel 5
            T05.setVisibility(View.GONE);
            // With three rounds, columns 4 and 5 are hidden in every row.
            T15.setVisibility(View.GONE);
            T25.setVisibility(View.GONE);
            T35.setVisibility(View.GONE);
            T45.setVisibility(View.GONE);

            T04.setVisibility(View.GONE);
            T14.setVisibility(View.GONE);
            T24.setVisibility(View.GONE);
            T34.setVisibility(View.GONE);
            T44.setVisibility(View.GONE);

            // Four rows over three columns give 12 turns, with the last score in T43.
            if (Gclass.Ggundi==4){
                //4 gundisken 3 wrze
                if(roundsPlayed==1){//1 gundi 1 wrze
                    T11.setText(""+CurrentPointsINT);
                    T16.setText(""+Integer.parseInt(T11.getText().toString()));
                    currentRound=1;
                    currentGund=1;
                }
                if(roundsPlayed==2){// 2 gundi 1 wrze
                    T21.setText(""+CurrentPointsINT);
                    T26.setText(""+Integer.parseInt(T21.getText().toString()));
                    currentRound=1;
                    currentGund=2;
                }
                if(roundsPlayed==3){// 3 gundi 1 wrze
                    T31.setText(""+CurrentPointsINT);
                    T36.setText(""+Integer.parseInt(T31.getText().toString()));
                    currentRound=1;
                    currentGund=3;
                }
                if (roundsPlayed==4){// 4 gundi 1 wrze
                    T41.setText(""+CurrentPointsINT);
                    T46.setText(""+Integer.parseInt(T41.getText().toString()));
                    currentRound=1;
                    currentGund=4;
                }
                if(roundsPlayed==5){// 1 gundi 2 wrze
                    T12.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString());
                    T16.setText(""+sum);
                    currentRound=2;
                    currentGund=1;
                }
                if(roundsPlayed==6){// 2 gundi 2 wrze
                    T22.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString());
                    T26.setText(""+sum);
                    currentRound=2;
                    currentGund=2;
                }
                if(roundsPlayed==7){// 3 gundi 2 wrze
                    T32.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString());
                    T36.setText(""+sum);
                    currentRound=2;
                    currentGund=3;
                }
                if(roundsPlayed==8){// 4 gundi 2 wrze
                    T42.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T41.getText().toString())+Integer.parseInt(T42.getText().toString());
                    T46.setText(""+sum);
                    currentRound=2;
                    currentGund=4;
                }
                if(roundsPlayed==9){// 1 gundi 3 wrze
                    T13.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString())+Integer.parseInt(T13.getText().toString());
                    T16.setText(""+sum);
                    currentRound=3;
                    currentGund=1;
                }
                if(roundsPlayed==10){// 2 gundi 3 wrze
                    T23.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString())+Integer.parseInt(T23.getText().toString());
                    T26.setText(""+sum);
                    currentRound=3;
                    currentGund=2;
                }
                if(roundsPlayed==11){// 3 gundi 3 wrze
                    T33.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString())+Integer.parseInt(T33.getText().toString());
                    T36.setText(""+sum);
                    currentRound=3;
                    currentGund=3;
                }
                if(roundsPlayed==12){// 4 gundi 3 wrze
                    T43.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T41.getText().toString())+Integer.parseInt(T42.getText().toString())+Integer.parseInt(T43.getText().toString());
                    T46.setText(""+sum);
                    currentRound=3;
                    currentGund=4;
                }

            }else if (Gclass.Ggundi==3){
                //3 gundisken 3 wrze
                T40.setVisibility(View.GONE);
                T41.setVisibility(View.GONE);
                T42.setVisibility(View.GONE);
                T43.setVisibility(View.GONE);
                T44.setVisibility(View.GONE);
                T45.setVisibility(View.GONE);
                T46.setVisibility(View.GONE);

                // Three rows over three columns give nine turns, ending in T33.
                if(roundsPlayed==1){//1 gundi 1 wrze
                    T11.setText(""+CurrentPointsINT);
                    T16.setText(""+Integer.parseInt(T11.getText().toString()));
                    currentRound=1;
                    currentGund=1;
                }
                if(roundsPlayed==2){// 2 gundi 1 wrze
                    T21.setText(""+CurrentPointsINT);
                    T26.setText(""+Integer.parseInt(T21.getText().toString()));
                    currentRound=1;
                    currentGund=2;
                }
                if(roundsPlayed==3){// 3 gundi 1 wrze
                    T31.setText(""+CurrentPointsINT);
                    T36.setText(""+Integer.parseInt(T31.getText().toString()));
                    currentRound=1;
                    currentGund=3;
                }
                if(roundsPlayed==4){// 1 gundi 2 wrze
                    T12.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString());
                    T16.setText(""+sum);
                    currentRound=2;
                    currentGund=1;
                }
                if(roundsPlayed==5){// 2 gundi 2 wrze
                    T22.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString());
                    T26.setText(""+sum);
                    currentRound=2;
                    currentGund=2;
                }
                if(roundsPlayed==6){// 3 gundi 2 wrze
                    T32.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString());
                    T36.setText(""+sum);
                    currentRound=2;
                    currentGund=3;
                }
                if(roundsPlayed==7){// 1 gundi 3 wrze
                    T13.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString())+Integer.parseInt(T13.getText().toString());
                    T16.setText(""+sum);
                    currentRound=3;
                    currentGund=1;
                }
                if(roundsPlayed==8){// 2 gundi 3 wrze
                    T23.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString())+Integer.parseInt(T23.getText().toString());
                    T26.setText(""+sum);
                    currentRound=3;
                    currentGund=2;
                }
                if(roundsPlayed==9){// 3 gundi 3 wrze
                    T33.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString())+Integer.parseInt(T33.getText().toString());
                    T36.setText(""+sum);
                    currentRound=3;
                    currentGund=3;
                }

            }else if (Gclass.Ggundi==2){
                //2 gundisken 3 wrze
                T40.setVisibility(View.GONE);
                T41.setVisibility(View.GONE);
                T42.setVisibility(View.GONE);
                T43.setVisibility(View.GONE);
                T44.setVisibility(View.GONE);
                T45.setVisibility(View.GONE);
                T46.setVisibility(View.GONE);

                T30.setVisibility(View.GONE);
                T31.setVisibility(View.GONE);
                T32.setVisibility(View.GONE);
                T33.setVisibility(View.GONE);
                T34.setVisibility(View.GONE);
                T35.setVisibility(View.GONE);
                T36.setVisibility(View.GONE);

                // Two rows over three columns give six turns, ending in T23.
                if(roundsPlayed==1){//1 gundi 1 wrze
                    T11.setText(""+CurrentPointsINT);
                    T16.setText(""+Integer.parseInt(T11.getText().toString()));
                    currentRound=1;
                    currentGund=1;
                }
                if(roundsPlayed==2){// 2 gundi 1 wrze
                    T21.setText(""+CurrentPointsINT);
                    T26.setText(""+Integer.parseInt(T21.getText().toString()));
                    currentRound=1;
                    currentGund=2;
                }
                if(roundsPlayed==3){// 1 gundi 2 wrze
                    T12.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString());
                    T16.setText(""+sum);
                    currentRound=2;
                    currentGund=1;
                }
                if(roundsPlayed==4){// 2 gundi 2 wrze
                    T22.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString());
                    T26.setText(""+sum);
                    currentRound=2;
                    currentGund=2;
                }
                if(roundsPlayed==5){// 1 gundi 3 wrze
                    T13.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString())+Integer.parseInt(T13.getText().toString());
                    T16.setText(""+sum);
                    currentRound=3;
                    currentGund=1;
                }
                if(roundsPlayed==6){// 2 gundi 3 wrze
                    T23.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString())+Integer.parseInt(T23.getText().toString());
                    T26.setText(""+sum);
                    currentRound=3;
                    currentGund=2;
                }

            }
        }else if (Gclass.Graundi==2){
            //Code for 2 rounds

            //GONE xvel 3 xvel 4 xvel 5
            T05.setVisibility(View.GONE);
            // With two rounds, columns 3, 4 and 5 are hidden, leaving round columns 1 and 2.
            T15.setVisibility(View.GONE);
            T25.setVisibility(View.GONE);
            T35.setVisibility(View.GONE);
            T45.setVisibility(View.GONE);

            T04.setVisibility(View.GONE);
            T14.setVisibility(View.GONE);
            T24.setVisibility(View.GONE);
            T34.setVisibility(View.GONE);
            T44.setVisibility(View.GONE);

            T03.setVisibility(View.GONE);
            T13.setVisibility(View.GONE);
            T23.setVisibility(View.GONE);
            T33.setVisibility(View.GONE);
            T43.setVisibility(View.GONE);

            // Eight turns = 2*4: rows 1–4 fill column 1, then column 2.
            if (Gclass.Ggundi==4){
                //4 gundisken 2 wrze
                if(roundsPlayed==1){//1 gundi 1 wrze
                    T11.setText(""+CurrentPointsINT);
                    T16.setText(""+Integer.parseInt(T11.getText().toString()));
                    currentRound=1;
                    currentGund=1;
                }
                if(roundsPlayed==2){// 2 gundi 1 wrze
                    T21.setText(""+CurrentPointsINT);
                    T26.setText(""+Integer.parseInt(T21.getText().toString()));
                    currentRound=1;
                    currentGund=2;
                }
                if(roundsPlayed==3){// 3 gundi 1 wrze
                    T31.setText(""+CurrentPointsINT);
                    T36.setText(""+Integer.parseInt(T31.getText().toString()));
                    currentRound=1;
                    currentGund=3;
                }
                if (roundsPlayed==4){// 4 gundi 1 wrze
                    T41.setText(""+CurrentPointsINT);
                    T46.setText(""+Integer.parseInt(T41.getText().toString()));
                    currentRound=1;
                    currentGund=4;
                }
                if(roundsPlayed==5){// 1 gundi 2 wrze
                    T12.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString());
                    T16.setText(""+sum);
                    currentRound=2;
                    currentGund=1;
                }
                if(roundsPlayed==6){// 2 gundi 2 wrze
                    T22.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString());
                    T26.setText(""+sum);
                    currentRound=2;
                    currentGund=2;
                }
                if(roundsPlayed==7){// 3 gundi 2 wrze
                    T32.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString());
                    T36.setText(""+sum);
                    currentRound=2;
                    currentGund=3;
                }
                if(roundsPlayed==8){// 4 gundi 2 wrze
                    T42.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T41.getText().toString())+Integer.parseInt(T42.getText().toString());
                    T46.setText(""+sum);
                    currentRound=2;
                    currentGund=4;
                }

            }else if (Gclass.Ggundi==3){
                //3 gundisken 2 wrze
                T40.setVisibility(View.GONE);
                T41.setVisibility(View.GONE);
                T42.setVisibility(View.GONE);
                T43.setVisibility(View.GONE);
                T44.setVisibility(View.GONE);
                T45.setVisibility(View.GONE);
                T46.setVisibility(View.GONE);

                // Six turns = 2*3, ending in T32.
                if(roundsPlayed==1){//1 gundi 1 wrze
                    T11.setText(""+CurrentPointsINT);
                    T16.setText(""+Integer.parseInt(T11.getText().toString()));
                    currentRound=1;
                    currentGund=1;
                }
                if(roundsPlayed==2){// 2 gundi 1 wrze
                    T21.setText(""+CurrentPointsINT);
                    T26.setText(""+Integer.parseInt(T21.getText().toString()));
                    currentRound=1;
                    currentGund=2;
                }
                if(roundsPlayed==3){// 3 gundi 1 wrze
                    T31.setText(""+CurrentPointsINT);
                    T36.setText(""+Integer.parseInt(T31.getText().toString()));
                    currentRound=1;
                    currentGund=3;
                }
                if(roundsPlayed==4){// 1 gundi 2 wrze
                    T12.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString());
                    T16.setText(""+sum);
                    currentRound=2;
                    currentGund=1;
                }
                if(roundsPlayed==5){// 2 gundi 2 wrze
                    T22.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString());
                    T26.setText(""+sum);
                    currentRound=2;
                    currentGund=2;
                }
                if(roundsPlayed==6){// 3 gundi 2 wrze
                    T32.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T31.getText().toString())+Integer.parseInt(T32.getText().toString());
                    T36.setText(""+sum);
                    currentRound=2;
                    currentGund=3;
                }

            }else if (Gclass.Ggundi==2){
                //2 gundisken 2 wrze
                T40.setVisibility(View.GONE);
                T41.setVisibility(View.GONE);
                T42.setVisibility(View.GONE);
                T43.setVisibility(View.GONE);
                T44.setVisibility(View.GONE);
                T45.setVisibility(View.GONE);
                T46.setVisibility(View.GONE);
                T30.setVisibility(View.GONE);
                T31.setVisibility(View.GONE);
                T32.setVisibility(View.GONE);
                T33.setVisibility(View.GONE);
                T34.setVisibility(View.GONE);
                T35.setVisibility(View.GONE);
                T36.setVisibility(View.GONE);

                // Four turns = 2*2, ending in T22.
                if(roundsPlayed==1){//1 gundi 1 wrze
                    T11.setText(""+CurrentPointsINT);
                    T16.setText(""+Integer.parseInt(T11.getText().toString()));
                    currentRound=1;
                    currentGund=1;
                }
                if(roundsPlayed==2){// 2 gundi 1 wrze
                    T21.setText(""+CurrentPointsINT);
                    T26.setText(""+Integer.parseInt(T21.getText().toString()));
                    currentRound=1;
                    currentGund=2;
                }
                if(roundsPlayed==3){// 1 gundi 2 wrze
                    T12.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T11.getText().toString())+Integer.parseInt(T12.getText().toString());
                    T16.setText(""+sum);
                    currentRound=2;
                    currentGund=1;
                }
                if(roundsPlayed==4){// 2 gundi 2 wrze
                    T22.setText(""+CurrentPointsINT);
                    int sum = Integer.parseInt(T21.getText().toString())+Integer.parseInt(T22.getText().toString());
                    T26.setText(""+sum);
                    currentRound=2;
                    currentGund=2;
                }
            }
        }else if (Gclass.Graundi==1){
            //Code for 1 round

            //GONE xvel 2 xvel 3 xvel 4 xvel 5
            T05.setVisibility(View.GONE);
            // With one round, columns 2–5 are hidden, so each row has only column 1 and its total
            // repeats that one score.
            T15.setVisibility(View.GONE);
            T25.setVisibility(View.GONE);
            T35.setVisibility(View.GONE);
            T45.setVisibility(View.GONE);

            T04.setVisibility(View.GONE);
            T14.setVisibility(View.GONE);
            T24.setVisibility(View.GONE);
            T34.setVisibility(View.GONE);
            T44.setVisibility(View.GONE);

            T03.setVisibility(View.GONE);
            T13.setVisibility(View.GONE);
            T23.setVisibility(View.GONE);
            T33.setVisibility(View.GONE);
            T43.setVisibility(View.GONE);

            T02.setVisibility(View.GONE);
            T12.setVisibility(View.GONE);
            T22.setVisibility(View.GONE);
            T32.setVisibility(View.GONE);
            T42.setVisibility(View.GONE);

            // Turns 1–4 give one turn per row, and turn 4 is the final one.
            if (Gclass.Ggundi==4){
                //4 gundisken 1 wrze

                if(roundsPlayed==1){//1 gundi 1 wrze
                    T11.setText(""+CurrentPointsINT);
                    T16.setText(""+Integer.parseInt(T11.getText().toString()));
                    currentRound=1;
                    currentGund=1;
                }
                if(roundsPlayed==2){// 2 gundi 1 wrze
                    T21.setText(""+CurrentPointsINT);
                    T26.setText(""+Integer.parseInt(T21.getText().toString()));
                    currentRound=1;
                    currentGund=2;
                }
                if(roundsPlayed==3){// 3 gundi 1 wrze
                    T31.setText(""+CurrentPointsINT);
                    T36.setText(""+Integer.parseInt(T31.getText().toString()));
                    currentRound=1;
                    currentGund=3;
                }
                if (roundsPlayed==4){// 4 gundi 1 wrze
                    T41.setText(""+CurrentPointsINT);
                    T46.setText(""+Integer.parseInt(T41.getText().toString()));
                    currentRound=1;
                    currentGund=4;
                }

            }else if (Gclass.Ggundi==3){
                //3 gundisken 1 wrze
                T40.setVisibility(View.GONE);
                T41.setVisibility(View.GONE);
                T42.setVisibility(View.GONE);
                T43.setVisibility(View.GONE);
                T44.setVisibility(View.GONE);
                T45.setVisibility(View.GONE);
                T46.setVisibility(View.GONE);

                // Three turns, one per row.
                if(roundsPlayed==1){//1 gundi 1 wrze
                    T11.setText(""+CurrentPointsINT);
                    T16.setText(""+Integer.parseInt(T11.getText().toString()));
                    currentRound=1;
                    currentGund=1;
                }
                if(roundsPlayed==2){// 2 gundi 1 wrze
                    T21.setText(""+CurrentPointsINT);
                    T26.setText(""+Integer.parseInt(T21.getText().toString()));
                    currentRound=1;
                    currentGund=2;
                }
                if(roundsPlayed==3){// 3 gundi 1 wrze
                    T31.setText(""+CurrentPointsINT);
                    T36.setText(""+Integer.parseInt(T31.getText().toString()));
                    currentRound=1;
                    currentGund=3;
                }

            }else if (Gclass.Ggundi==2){
                //2 gundisken 1 wrze
                T40.setVisibility(View.GONE);
                T41.setVisibility(View.GONE);
                T42.setVisibility(View.GONE);
                T43.setVisibility(View.GONE);
                T44.setVisibility(View.GONE);
                T45.setVisibility(View.GONE);
                T46.setVisibility(View.GONE);

                T30.setVisibility(View.GONE);
                T31.setVisibility(View.GONE);
                T32.setVisibility(View.GONE);
                T33.setVisibility(View.GONE);
                T34.setVisibility(View.GONE);
                T35.setVisibility(View.GONE);
                T36.setVisibility(View.GONE);
                // Two turns, one per row.
                if(roundsPlayed==1){//1 gundi 1 wrze
                    T11.setText(""+CurrentPointsINT);
                    T16.setText(""+Integer.parseInt(T11.getText().toString()));
                    currentRound=1;
                    currentGund=1;
                }
                if(roundsPlayed==2){// 2 gundi 1 wrze
                    T21.setText(""+CurrentPointsINT);
                    T26.setText(""+Integer.parseInt(T21.getText().toString()));
                    currentRound=1;
                    currentGund=2;
                }
            }
        }

        // After the last turn the scoreboard is made INVISIBLE, which keeps its space, and the
        // winner dialog opens over it.
        if(roundsPlayed==((Gclass.Graundi)*(Gclass.Ggundi))){
            scoreLayout.setVisibility(View.INVISIBLE);
            victory.start();
            //Creating Alert Dialog
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            View v = getLayoutInflater().inflate(R.layout.winner_layout, null);
            final TextView winnerL = v.findViewById(R.id.winnerTW1);
            TextView winner = v.findViewById(R.id.winnerTW);
            TextView winner2 = v.findViewById(R.id.winnerTW3);
            Button winnerBTN = v.findViewById(R.id.winnerBTN);
            TextView FS1 = v.findViewById(R.id.FSUM1);
            TextView FS2 = v.findViewById(R.id.FSUM2);
            TextView FS3 = v.findViewById(R.id.FSUM3);
            TextView FS4 = v.findViewById(R.id.FSUM4);


            b.setView(v);
            final AlertDialog dialogEndG = b.create();

            dialogEndG.show();

            // Cancelling shows the dialog again at once, so back can't dismiss it. winnerBTN is
            // the only way on, through goToPrize.
            dialogEndG.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    dialogEndG.show();
                }
            });

            winnerBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToPrize();
                }
            });


            // Final totals come from column 6 of each row. The branches test the tie patterns in
            // order: all equal, each three-way tie, each pair, then all different. Each later
            // branch can therefore assume the earlier equalities are false.
            if(Gclass.Ggundi==4){//4 gundi

                FC1 = Integer.parseInt(T16.getText().toString());
                FC2 = Integer.parseInt(T26.getText().toString());
                FC3 = Integer.parseInt(T36.getText().toString());
                FC4 = Integer.parseInt(T46.getText().toString());

                FS1.setText(Gclass.Gundi1Name+": "+FC1+" ქულა");
                FS2.setText(Gclass.Gundi2Name+": "+FC2+" ქულა");
                FS3.setText(Gclass.Gundi3Name+": "+FC3+" ქულა");
                FS4.setText(Gclass.Gundi4Name+": "+FC4+" ქულა");

                //check if all same
                if(FC1==FC2&&FC1==FC3&&FC1==FC4){//all the same!
                    // All four totals are equal, so a shared result is shown.
                    winner.setText("ოთხივე გუნდი");
                }else if(FC1==FC2&&FC1==FC3){//1 2 3

                    // Rows 1–3 tie and row 4 differs. The three win if they are above it;
                    // otherwise row 4 wins alone. For example, 5,5,5,7 gives Gundi4Name and
                    // 5,5,5,3 gives the three names.
                    if(FC1>FC4){
                        winner.setText(Gclass.Gundi1Name+", "+Gclass.Gundi2Name+" და "+Gclass.Gundi3Name);
                    }else{
                        winner.setText(Gclass.Gundi4Name);
                    }

                }else if(FC1==FC2&&FC1==FC4){//1 2 4

                    if(FC1>FC3){
                        winner.setText(Gclass.Gundi1Name+", "+Gclass.Gundi2Name+" და "+Gclass.Gundi4Name);
                    }else{
                        winner.setText(Gclass.Gundi3Name);
                    }

                }else if(FC1==FC3&&FC1==FC4){//1 3 4

                    if(FC1>FC2){
                        winner.setText(Gclass.Gundi1Name+", "+Gclass.Gundi3Name+" და "+Gclass.Gundi4Name);
                    }else{
                        winner.setText(Gclass.Gundi2Name);
                    }

                }else if(FC2==FC3&&FC3==FC4){//2 3 4

                    if(FC2>FC1){
                        winner.setText(Gclass.Gundi2Name+", "+Gclass.Gundi3Name+" და "+Gclass.Gundi4Name);
                    }else{
                        winner.setText(Gclass.Gundi1Name);
                    }

                }else if(FC1==FC2){//1 2 ar

                    // Here FC1==FC2, and neither FC3 nor FC4 equals them, since the three-way
                    // tests caught that. If FC3==FC4 as well, the higher pair wins; e.g. 6,6,4,4
                    // gives rows 1 and 2.
                    if(FC3==FC4){//1 2 / 3 4
                        if(FC1>FC3){
                            winner.setText(Gclass.Gundi1Name+" და "+Gclass.Gundi2Name);
                        }else{
                            winner.setText(Gclass.Gundi3Name+" და "+Gclass.Gundi4Name);
                        }
                    }else if(FC1>FC3&&FC1>FC4){
                        // The pair is above both others, so the pair wins; e.g. 6,6,4,2.
                        winner.setText(Gclass.Gundi1Name+" და "+Gclass.Gundi2Name);
                    }else if(FC1<FC3&&FC1<FC4){
                        // The pair is below both others, so the higher of rows 3 and 4 wins; they
                        // differ here. For example, 6,6,8,9 gives Gundi4Name.
                        if(FC3>FC4){
                            winner.setText(Gclass.Gundi3Name);
                        }else if(FC4>FC3){
                            winner.setText(Gclass.Gundi4Name);
                        }
                    }else if(FC1>FC3&&FC1<FC4){
                        // The pair lies between the other two, so the single row above the pair
                        // wins; e.g. 6,6,4,9 gives Gundi4Name.
                        winner.setText(Gclass.Gundi4Name);
                    }else if(FC1<FC3&&FC1>FC4){
                        winner.setText(Gclass.Gundi3Name);
                    }

                }else if(FC1==FC3){//1 3 ar

                    // Rows 1 and 3 tie, and FC1 differs from FC2 because equal rows 1 and 2 went
                    // to the earlier branch. The four cases follow the same pattern as for rows 1
                    // and 2; e.g. 5,7,5,2 gives Gundi2Name.
                    if(FC2==FC4){
                        if(FC1>FC2){
                            winner.setText(Gclass.Gundi1Name+" და "+Gclass.Gundi3Name);
                        }else{
                            winner.setText(Gclass.Gundi2Name+" და "+Gclass.Gundi4Name);
                        }
                    }else if(FC1>FC2&&FC1>FC4){
                        winner.setText(Gclass.Gundi1Name+" და "+Gclass.Gundi3Name);
                    }else if(FC1<FC2&&FC1<FC4){
                        if(FC2>FC4){
                            winner.setText(Gclass.Gundi2Name);
                        }else if(FC4>FC2){
                            winner.setText(Gclass.Gundi4Name);
                        }
                    }else if(FC1>FC2&&FC1<FC4){
                        winner.setText(Gclass.Gundi4Name);
                    }else if(FC1<FC2&&FC1>FC4){
                        winner.setText(Gclass.Gundi2Name);
                    }


                }else if(FC1==FC4){//1 4 ar

                    // Rows 1 and 4 tie, and neither row 2 nor row 3 equals them. For example,
                    // 7,5,5,7 gives rows 1 and 4, and 5,8,6,5 gives Gundi2Name.
                    if(FC2==FC3){
                        if(FC1>FC2){
                            winner.setText(Gclass.Gundi1Name+" და "+Gclass.Gundi4Name);
                        }else{
                            winner.setText(Gclass.Gundi2Name+" და "+Gclass.Gundi3Name);
                        }
                    }else if(FC1>FC2&&FC1>FC3){
                        winner.setText(Gclass.Gundi1Name+" და "+Gclass.Gundi4Name);
                    }else if(FC1<FC2&&FC1<FC3){
                        if(FC2>FC3){
                            winner.setText(Gclass.Gundi2Name);
                        }else if(FC3>FC2){
                            winner.setText(Gclass.Gundi3Name);
                        }
                    }else if(FC1>FC2&&FC1<FC3){
                        winner.setText(Gclass.Gundi3Name);
                    }else if(FC1<FC2&&FC1>FC3){
                        winner.setText(Gclass.Gundi2Name);
                    }

                }else if(FC2==FC3){//2 3 ar

                    if(FC1==FC4){
                        if(FC2>FC1){
                            winner.setText(Gclass.Gundi2Name+" და "+Gclass.Gundi3Name);
                        }else{
                            winner.setText(Gclass.Gundi1Name+" და "+Gclass.Gundi4Name);
                        }
                    }else if(FC2>FC1&&FC2>FC4){
                        // Rows 2 and 3 tie. By this point FC1 and FC4 differ from the pair and
                        // from each other. For example, 3,8,8,5 gives rows 2 and 3, and 3,2,2,5
                        // gives Gundi4Name.
                        winner.setText(Gclass.Gundi2Name+" და "+Gclass.Gundi3Name);
                    }else if(FC2<FC1&&FC2<FC4){
                        if(FC1>FC4){
                            winner.setText(Gclass.Gundi1Name);
                        }else if(FC4>FC1){
                            winner.setText(Gclass.Gundi4Name);
                        }
                    }else if(FC2>FC1&&FC2<FC4){
                        winner.setText(Gclass.Gundi4Name);
                    }else if(FC2<FC1&&FC2>FC4){
                        winner.setText(Gclass.Gundi1Name);
                    }

                }else if(FC2==FC4){//2 4 ar

                    if(FC1==FC3){
                        if(FC2>FC1){
                            winner.setText(Gclass.Gundi2Name+" და "+Gclass.Gundi4Name);
                        }else{
                            winner.setText(Gclass.Gundi1Name+" და "+Gclass.Gundi3Name);
                        }
                    }else if(FC2>FC1&&FC2>FC3){
                        // Rows 2 and 4 tie, and FC1 and FC3 differ from the pair and from each
                        // other. For example, 4,6,9,6 puts the pair between them, so Gundi3Name
                        // wins.
                        winner.setText(Gclass.Gundi2Name+" და "+Gclass.Gundi4Name);
                    }else if(FC2<FC1&&FC2<FC3){
                        if(FC1>FC3){
                            winner.setText(Gclass.Gundi1Name);
                        }else if(FC3>FC1){
                            winner.setText(Gclass.Gundi3Name);
                        }
                    }else if(FC2>FC1&&FC2<FC3){
                        winner.setText(Gclass.Gundi3Name);
                    }else if(FC2<FC1&&FC2>FC3){
                        winner.setText(Gclass.Gundi1Name);
                    }

                }else if(FC3==FC4){//3 4 ar

                    if(FC1==FC2){
                        if(FC3>FC1){
                            winner.setText(Gclass.Gundi3Name+" და "+Gclass.Gundi4Name);
                        }else{
                            winner.setText(Gclass.Gundi1Name+" და "+Gclass.Gundi2Name);
                        }
                    }else if(FC3>FC1&&FC3>FC2){
                        // Rows 3 and 4 tie, and FC1 and FC2 differ from the pair and from each
                        // other. For example, 9,2,5,5 puts the pair between them, so Gundi1Name
                        // wins.
                        winner.setText(Gclass.Gundi3Name+" და "+Gclass.Gundi4Name);
                    }else if(FC3<FC1&&FC3<FC2){
                        if(FC1>FC2){
                            winner.setText(Gclass.Gundi1Name);
                        }else if(FC2>FC1){
                            winner.setText(Gclass.Gundi2Name);
                        }
                    }else if(FC3>FC1&&FC3<FC2){
                        winner.setText(Gclass.Gundi2Name);
                    }else if(FC3<FC1&&FC3>FC2){
                        winner.setText(Gclass.Gundi1Name);
                    }

                }else{
                    //All scores differ: the highest score wins
                    if(FC1>FC2&&FC1>FC3&&FC1>FC4){
                        // All four totals differ, so the highest wins; e.g. 3,9,4,7 gives
                        // Gundi2Name. The final else is reached only when row 4 has the highest
                        // total.
                        winner.setText(Gclass.Gundi1Name);
                    }else if(FC2>FC1&&FC2>FC3&&FC2>FC4){
                        winner.setText(Gclass.Gundi2Name);
                    }else if(FC3>FC1&&FC3>FC2&&FC3>FC4){
                        winner.setText(Gclass.Gundi3Name);
                    }else{
                        winner.setText(Gclass.Gundi4Name);
                    }
                }

            }else if(Gclass.Ggundi==3){//3 gundi

                // Three rows follow the same approach, with FS4 hidden.
                FC1 = Integer.parseInt(T16.getText().toString());
                FC2 = Integer.parseInt(T26.getText().toString());
                FC3 = Integer.parseInt(T36.getText().toString());

                FS1.setText(Gclass.Gundi1Name+": "+FC1+" ქულა");
                FS2.setText(Gclass.Gundi2Name+": "+FC2+" ქულა");
                FS3.setText(Gclass.Gundi3Name+": "+FC3+" ქულა");
                FS4.setVisibility(View.GONE);

                //check if all same
                if(FC1==FC2&&FC1==FC3){//all the same!
                    // All three totals are equal, so a shared result is shown.
                    winner.setText("სამივე გუნდი");
                }else if(FC1==FC2){//1 2 ar

                    // Rows 1 and 2 tie and row 3 differs. For example, 6,6,2 gives the pair and
                    // 6,6,9 gives Gundi3Name.
                    if(FC1>FC3){
                        winner.setText(Gclass.Gundi1Name+" და "+Gclass.Gundi2Name);
                    }else{
                        winner.setText(Gclass.Gundi3Name);
                    }

                }else if(FC1==FC3){//1 3 ar

                    // Rows 1 and 3 tie and row 2 differs; e.g. 4,8,4 gives Gundi2Name.
                    if(FC1>FC2){
                        winner.setText(Gclass.Gundi1Name+" და "+Gclass.Gundi3Name);
                    }else{
                        winner.setText(Gclass.Gundi2Name);
                    }

                }else if(FC2==FC3){//2 3 ar

                    if(FC2>FC1){
                        winner.setText(Gclass.Gundi2Name+" და "+Gclass.Gundi3Name);
                    }else{
                        winner.setText(Gclass.Gundi1Name);
                    }

                }else{
                    // All three differ. Row 2 is compared with row 1 first, then the larger of the
                    // two with row 3; e.g. 4,7,5 gives Gundi2Name and 4,7,9 gives Gundi3Name.
                    if(FC2>FC1){
                        if(FC2>FC3){
                            winner.setText(Gclass.Gundi2Name);
                        }else if(FC2<FC3){
                            winner.setText(Gclass.Gundi3Name);
                        }
                    }else if(FC2<FC1){
                        if(FC1>FC3){
                            winner.setText(Gclass.Gundi1Name);
                        }else if(FC1<FC3){
                            winner.setText(Gclass.Gundi3Name);
                        }
                    }
                }

            }else if(Gclass.Ggundi==2){//2 gundi

                // With two rows, only FS1 and FS2 stay visible.
                FC1 = Integer.parseInt(T16.getText().toString());
                FC2 = Integer.parseInt(T26.getText().toString());

                FS1.setText(Gclass.Gundi1Name+": "+FC1+" ქულა");
                FS2.setText(Gclass.Gundi2Name+": "+FC2+" ქულა");
                FS3.setVisibility(View.GONE);
                FS4.setVisibility(View.GONE);


                //check if all same
                if(FC1==FC2){//all the same!
                    // Equal totals give a shared result.
                    winner.setText("ორივე გუნდი");
                }else{
                    // Otherwise the higher total wins, since the two totals differ here.
                    if(FC1>FC2){
                        winner.setText(Gclass.Gundi1Name);
                    }else if(FC2>FC1){
                        winner.setText(Gclass.Gundi2Name);
                    }
                }

            }

        }

        // Turns the listener off at every turn end. After non-final turns droAmoiwura has already
        // done so; for the final turn this is the only place it happens.
        if(!Gclass.GoptIsShexeba){
            sensormanager.unregisterListener(gravityListener);
        }

        //Button user touches to set up the next round
        scoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the last turn the handler does nothing, so roundsPlayed never exceeds
                // Graundi*Ggundi.
                if(roundsPlayed<(Gclass.Graundi)*(Gclass.Ggundi)){
                    hadItFor1sec=false;
                    // Clearing hadItFor1sec lets the first tilt of the new turn pause the
                    // listener. roundsPlayed moves on to the turn about to start.
                    roundsPlayed++;

                    // Works out which row plays next from the currentGund and currentRound that
                    // bringScore stored, and which row follows after that for the button label.
                    // With Ggundi 4: after row 2, row 3 plays and row 4 follows. After row 3, row
                    // 4 plays and the override below turns the follower 5 into 1. After row 4 the
                    // round advances, row 1 plays and row 2 follows.
                    int newCgund =currentGund;
                    int gundThatIsGonnaPlaySecond=currentGund;
                    int newCround = currentRound;
                    //Logic of swaping rounds and gunds

                    if(Gclass.Ggundi==4){
                        if(currentGund==4){
                            newCround=currentRound+1;
                            newCgund=1;
                            gundThatIsGonnaPlaySecond=2;
                        }else{
                            newCgund=currentGund+1;
                            gundThatIsGonnaPlaySecond=currentGund+2;
                            newCround=currentRound;
                        }
                        if (currentGund==3){gundThatIsGonnaPlaySecond = 1;}
                    }else if(Gclass.Ggundi==3){
                        // With Ggundi 3: after row 1, row 2 plays and row 3 follows. After row 2,
                        // row 3 plays and the override below sets the follower to 1. After row 3
                        // the round advances, row 1 plays and row 2 follows.
                        if(currentGund==3){
                            newCround=currentRound+1;
                            newCgund=1;
                            gundThatIsGonnaPlaySecond=2;
                        }else{
                            newCgund=currentGund+1;
                            newCround=currentRound;
                            gundThatIsGonnaPlaySecond=3;
                        }
                        if (currentGund==2){gundThatIsGonnaPlaySecond = 1;}
                    }else if(Gclass.Ggundi==2){
                        // With Ggundi 2 the follower is always the row that just played. After row
                        // 1, row 2 plays and row 1 follows. After row 2 the round advances, row 1
                        // plays and row 2 follows.
                        if(currentGund==2){
                            newCround=currentRound+1;
                            gundThatIsGonnaPlaySecond=currentGund;
                            newCgund=1;
                        }else{
                            newCgund=currentGund+1;
                            newCround=currentRound;
                            gundThatIsGonnaPlaySecond=currentGund;
                        }
                    }

                    // Row numbers map to the names entered for rows 1–4.
                    if(newCgund==1){gundPlayingNowName=Gclass.Gundi1Name;}
                    else if(newCgund==2){gundPlayingNowName=Gclass.Gundi2Name;}
                    else if(newCgund==3){gundPlayingNowName=Gclass.Gundi3Name;}
                    else if(newCgund==4){gundPlayingNowName=Gclass.Gundi4Name;}

                    if(gundThatIsGonnaPlaySecond==1){gundGonnaPlayString=Gclass.Gundi1Name;}
                    else if(gundThatIsGonnaPlaySecond==2){gundGonnaPlayString=Gclass.Gundi2Name;}
                    else if(gundThatIsGonnaPlaySecond==3){gundGonnaPlayString=Gclass.Gundi3Name;}
                    else if(gundThatIsGonnaPlaySecond==4){gundGonnaPlayString=Gclass.Gundi4Name;}

                    // The label combines the new round number with the name of the row about to
                    // play. For example, after row 4 of four in round 2, it shows round 3 with
                    // Gundi1Name.
                    CurrentTeamTW.setText("რაუნდი "+newCround+"  "+gundPlayingNowName);
                    // The button label changes only if another turn follows the one starting now.
                    // Before the last turn it keeps its earlier text.
                    if(roundsPlayed<((Gclass.Graundi)*(Gclass.Ggundi))){
                        scoreButton.setText("შემდეგი რაუნდი (თამაშობს "+gundGonnaPlayString+")");}





                    // The new turn starts at zero points.
                    CurrentPointsINT=0;
                    CurrentPointsTW.setText("ქულა: "+CurrentPointsINT);
                    // The two labels become INVISIBLE while the ad may show. The ad listener or
                    // the else branch below shows them again.
                    CurrentTeamTW.setVisibility(View.INVISIBLE);
                    CurrentPointsTW.setVisibility(View.INVISIBLE);
                    scoreLayout.setVisibility(View.GONE);

                    // Clearing BringScoreHasBegun lets the 1.2 s timers and onResume register the
                    // listener again.
                    BringScoreHasBegun=false;

                    // An interstitial that finished loading during the turn is shown now;
                    // otherwise the labels come back straight away.
                    if (CATFILmInterstitialAd.isLoaded())
                    {
                        CATFILmInterstitialAd.show();
                    }
                    else
                    {
                        CurrentTeamTW.setVisibility(View.VISIBLE);
                        CurrentPointsTW.setVisibility(View.VISIBLE);
                    }

                    // Returns to the waiting state. In sensor mode the next event runs
                    // setEveryTexTNull and waits for the neutral pose.
                    wantItShown=true;

                    if(!Gclass.GoptIsShexeba){
                        // Registers the listener that was turned off when the turn ended, so the
                        // waiting branch can see the neutral pose.
                        sensormanager.registerListener(gravityListener, gravitysensor, SensorManager.SENSOR_DELAY_FASTEST);
                    }

                    // In touch mode nothing reads the sensor, so the waiting screen and
                    // inBringScore are reset here. A tap then starts the countdown through
                    // inPreCountdown.
                    if(Gclass.GoptIsShexeba){
                        inBringScore=false;
                        setEveryTexTNull();
                    }

                }

            }
        });

    }

    /**
     * Opens the prize screen, then releases the players and finishes, so going back from that
     * screen doesn't return to this ended game.
     */
    public void goToPrize(){
        startActivity(new Intent(this, prize.class));

        //KILLING MEDIA PLAYERS
        cd_start_low.release();
        cd_start_high.release();
        correct.release();
        pass.release();
        cd_lastsec.release();
        times_up.release();
        victory.release();
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Registers even in touch mode; the listener ignores events there. It stays off during
        // the countdown, the times-up banner and the scoreboard, and while the back dialog has
        // turned it off mid-game; those paths register it again themselves.
        if(!SecondTimerIsRunning&&!BringScoreHasBegun&&(!backInProgress||inPreCountdown)){
            sensormanager.registerListener(gravityListener, gravitysensor, SensorManager.SENSOR_DELAY_FASTEST);
        }

    }
    @Override
    protected void onPause() {
        super.onPause();

        // Every pause stops sensor delivery. onResume, the countdown finish, the dialog cancel or
        // the score button register the listener again, depending on the phase.
        sensormanager.unregisterListener(gravityListener);

    }

}
