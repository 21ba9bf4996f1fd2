/*
 * Fraction exercise: shows a random numerator from 1 to 8 and lets the user drag pizza slices onto
 * a removal area. Long-pressing any of the eight slice views starts a drag, hides the slice and
 * increments the shared counter cont; dropping on removePizza removes the dragged view from its
 * parent. The verify button compares cont with the numerator and opens a success dialog leading to
 * BarrasActivity on a match, or ErroActivity otherwise. All navigation passes the "nivel" extra
 * forward.
 */
package com.garvilia;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

public class PizzaActivity extends Activity {
    /**
     * cont counts slices whose drag has started; it is raised by MyLongClickListener and read by
     * the verify button.
     */
    int cont = 0, nivelBundle;
    String numerador = null;

    public int getMyRandom() {
        // nextInt(8) gives 0 to 7, shifted to 1 to 8 to match the eight slices, so every numerator
        // can be reached.
        return new Random().nextInt(8) + 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            nivelBundle = bundle.getInt("nivel");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pizza);
        Typeface timKid = Typeface.createFromAsset(getAssets(), "fonts/TimKid.ttf");

        TextView removePizza = findViewById(R.id.removePizza);
        removePizza.setTypeface(timKid);

        TextView denominador = findViewById(R.id.textView9);
        denominador.setTypeface(timKid);

        // Stored as a string for display and parsed back on verify; for example 5 becomes "5" here
        // and 5 again there.
        numerador = String.valueOf(getMyRandom());
        TextView valor = findViewById(R.id.textViewFracao);
        valor.setTypeface(timKid);
        valor.setText(numerador);

        // The same kind of listener goes on all eight slices, so any of them adds one to cont.
        findViewById(R.id.textView).setOnLongClickListener(new MyLongClickListener());
        findViewById(R.id.textView2).setOnLongClickListener(new MyLongClickListener());
        findViewById(R.id.textView3).setOnLongClickListener(new MyLongClickListener());
        findViewById(R.id.textView4).setOnLongClickListener(new MyLongClickListener());
        findViewById(R.id.textView5).setOnLongClickListener(new MyLongClickListener());
        findViewById(R.id.textView6).setOnLongClickListener(new MyLongClickListener());
        findViewById(R.id.textView7).setOnLongClickListener(new MyLongClickListener());
        findViewById(R.id.textView8).setOnLongClickListener(new MyLongClickListener());
        // Only removePizza gets a drag listener, making it the sole drop target.
        removePizza.setOnDragListener(new MyDragListener(0));

        Button verifica = findViewById(R.id.buttonVerificaPizza);
        verifica.setTypeface(timKid);
        verifica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // parseInt cannot fail here because numerador always comes from String.valueOf of
                // an int.
                int valor = Integer.parseInt(numerador);

                // With numerador "3", exactly three slices must have been dragged.
                if (cont == valor) {
                    new AlertDialog.Builder(PizzaActivity.this)
                            .setTitle("Parabéns, você acertou !!!")
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {

                                            Intent intent = new Intent(PizzaActivity.this, BarrasActivity.class).putExtra("nivel", nivelBundle);
                                            startActivity(intent);
                                        }
                                    }).show();

                } else {
                    // A wrong count opens ErroActivity directly without a dialog.
                    Intent intent = new Intent(PizzaActivity.this, ErroActivity.class).putExtra("nivel", nivelBundle);
                    startActivity(intent);
                }
            }
        });

        Button setaDireita = findViewById(R.id.buttonSetaDireita);
        setaDireita.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(PizzaActivity.this, BarrasActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);
            }
        });

        Button setaEsquerda = findViewById(R.id.buttonSetaEsquerda);
        setaEsquerda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PizzaActivity.this, DividirActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);
            }
        });

        Button menu = findViewById(R.id.buttonMenu);
        menu.setTypeface(timKid);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PizzaActivity.this, MainActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);
            }
        });

    }

    /**
     * super is not called, so this activity stays on the stack beneath AssuntosActivity.
     */
    public void onBackPressed() {
        Intent intent = new Intent(this, AssuntosActivity.class).putExtra("nivel", nivelBundle);
        startActivity(intent);
    }

    /**
     * The count rises when the drag starts, not on drop, so a slice released outside the target is
     * still counted and stays hidden.
     */
    public class MyLongClickListener implements View.OnLongClickListener {

        public boolean onLongClick(View view) {
            // Plain-text clip data is what MyDragListener checks for in ACTION_DRAG_STARTED.
            ClipData data = ClipData.newPlainText("simple text", "text");

            View.DragShadowBuilder sb = new View.DragShadowBuilder(view);
            // The slice itself is passed as local state so the drop handler can find and remove
            // it.
            view.startDrag(data, sb, view, 0);
            view.setVisibility(View.INVISIBLE);
            cont++;

            // Returning true consumes the long click.
            return true;
        }
    }

    public class MyDragListener implements View.OnDragListener {

        private int num;

        public MyDragListener(int a) {
            num = a;
        }

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Returning true on ACTION_DRAG_STARTED keeps this listener receiving the later events
            // of that drag, including the drop; any other MIME type is declined.
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))
                        return true;
                    return false;
                case DragEvent.ACTION_DROP:

                    // getLocalState returns the view given to startDrag, that is, the dragged
                    // slice.
                    View view = (View) event.getLocalState();

                    // Detaching the slice from its parent layout makes the removal last, beyond
                    // the invisibility set at drag start.
                    ViewGroup owner = (ViewGroup) view.getParent();
                    owner.removeView(view);

                    break;
                default:
                    break;
            }
            // Returning true for ACTION_DROP reports the drop as accepted.
            return true;
        }
    }
}
