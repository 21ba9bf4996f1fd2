package com.garvilia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;
import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the screen tests share: start a screen with a level, tap, type, and read dialogs and the next screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    static final String ACERTOU = "Parabéns, você acertou !!!";
    static final String ATENCAO = "Atenção !!!";

    /** Starts a screen as the app does: an Intent with the int extra "nivel". */
    static <T extends Activity> T start(Class<T> screen, int nivel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("nivel", nivel);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen a button opened, with the Intent it sent. */
    static <T extends Activity> T follow(Intent intent, Class<T> screen) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Holds a finger on the view past the long-press timeout, through the window as a touch would go. */
    static void longPress(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String title() {
        return ((TextView) dialog().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses the dialog's OK. */
    static void ok() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that was started last, checked with the level it carries. */
    static Intent next(Activity screen, Class<?> expected, int nivel) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertEquals(nivel, intent.getIntExtra("nivel", -1));
        return intent;
    }
}
