package com.valsaria.sandro.isaraqvia;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Waits until the gravity sensor reports the phone raised into position, shows a countdown, then
 * opens CATFIL.
 */
public class countDown extends AppCompatActivity {


    private SensorManager sensormanager;
    private Sensor gravitysensor;

    private SensorEventListener gravityListener;
    
    private TextView countdowntxt;
    private TextView miidetShubltan;

    boolean isup;

    private CountDownTimer countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_count_down);

        countdowntxt = findViewById(R.id.countdowntxt);
        miidetShubltan = findViewById(R.id.miidetShubltan);

        miidetShubltan.setVisibility(View.GONE);

        sensormanager = (SensorManager) getSystemService(SENSOR_SERVICE);
        gravitysensor = sensormanager.getDefaultSensor(Sensor.TYPE_GRAVITY);

        gravityListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent sensorEvent) {

                // Counts as raised when z gravity is between -9 and 6.5 m/s² and x is positive.
                // Everything else counts as lowered.
                if((sensorEvent.values[2] > -9 && sensorEvent.values[2] < 6.5) && sensorEvent.values[0] > 0){

                    // isup only tracks raised and lowered states. Each change from lowered to
                    // raised starts the countdown again from the top, and lowering does not
                    // cancel a countdown already running.
                    if(!isup){
                        miidetShubltan.setVisibility(View.GONE);
                    }

                    countdowntxt.setVisibility(View.VISIBLE);

                    // start the countdown only once when the phone is raised
                    if(!isup){
                        dothecountandgo();
                    }

                    isup = true;

                } else {

                    if(isup) {
                        miidetShubltan.setVisibility(View.VISIBLE);
                        countdowntxt.setVisibility(View.GONE);
                        isup = false;
                    }

                }

            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int acc) {

            }
        };

    }

    public void dothecountandgo(){

        // Runs 6 s with 500 ms ticks. Text is (remaining−1000)/1000, so 5500 ms shows 4. A
        // countdown still running is cancelled, so only the newest one opens the game.
        if (countdown != null) {
            countdown.cancel();
        }
        countdown = new CountDownTimer(6000, 500) {

            public void onTick(long millisUntilFinished) {
                countdowntxt.setText("" + (millisUntilFinished - 1000) / 1000);
                // True for 1000 to 1999 ms remaining, which with 500 ms ticks can hold on two
                // ticks: the timer stops at the first, so the game opens once.
                if (millisUntilFinished / 1000 == 1){
                    goToGame();
                    cancel();
                }
            }

            public void onFinish() {

            }
        }.start();

    }

    public void goToGame(){

        Intent intent = new Intent(countDown.this, CATFIL.class);
        startActivity(intent);
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The sensor is registered only while the screen is in the foreground and removed in
        // onPause, which also stops the countdown. The next raise starts it again.
        sensormanager.registerListener(gravityListener, gravitysensor, SensorManager.SENSOR_DELAY_FASTEST);

    }

    @Override
    protected void onPause() {
        super.onPause();

        sensormanager.unregisterListener(gravityListener);
        if (countdown != null) {
            countdown.cancel();
        }
        isup = false;

    }
}
