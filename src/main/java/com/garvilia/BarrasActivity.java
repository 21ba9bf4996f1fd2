/*
 * Runs a fraction-bar addition exercise: two of five bar drawables are picked at random and shown
 * as backgrounds of two TextViews, and the player types their sum into an EditText. The picked
 * indexes i1 and i2 are kept in fields so the check button's listener, created later in onCreate,
 * can compute the expected answer from them. A right answer opens a dialog whose OK button goes on
 * to CompararActivity. The arrow buttons move to CompararActivity or PizzaActivity, and back
 * returns to AssuntosActivity, each carrying the "nivel" level.
 */
package com.garvilia;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

@SuppressWarnings("ALL")
public class BarrasActivity extends Activity {

    /**
     * Filled in onCreate in index order, so position k holds ret(k+1) and an index from getRandom
     * maps directly to one bar.
     */
    ArrayList<Barra> barras;
    /**
     * Random bar indexes, each 0 to 4, shared by the drawing code and the answer check.
     */
    int i1, i2;
    String image1, image2;
    int nivelBundle;

    @SuppressWarnings("unused")
    public class Barra implements Serializable
    {
        String imagemBarra;
        public Barra(String imagem) {
            this.imagemBarra = imagem;
        }
        public String getImagemBarra() {
            return imagemBarra;
        }
    }


    /**
     * Returns 0 to 4 inclusive, matching the five entries of barras, so get(i1) and get(i2) stay
     * in range; each call makes a new Random.
     */
    public int getRandom() {
        return new Random().nextInt(5);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barras);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            nivelBundle = bundle.getInt("nivel");
        }


        Button verificar = findViewById(R.id.bVerificarBarras);
        final Typeface timKid = Typeface.createFromAsset(getAssets(), "fonts/TimKid.ttf");
        verificar.setTypeface(timKid);


        TextView textBarra = findViewById(R.id.textView10);
        textBarra.setTypeface(timKid);

        final Button menu = findViewById(R.id.button20);
        menu.setTypeface(timKid);
        menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Unlike the other navigation in this screen, the menu button passes no "nivel"
                // extra.
                Intent intent = new Intent(BarrasActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        TextView denominador = findViewById(R.id.textView33);
        denominador.setTypeface(timKid);

        TextView soma = findViewById(R.id.textView30);
        soma.setTypeface(timKid);

        i1 = getRandom();
        i2 = getRandom();


        barras = new ArrayList<Barra>()
        {{
            add(new Barra( "@drawable/ret1"));
            add(new Barra("@drawable/ret2"));
            add(new Barra("@drawable/ret3"));
            add(new Barra("@drawable/ret4"));
            add(new Barra("@drawable/ret5"));
        }};

        TextView textViewBarra1 = findViewById(R.id.textView29);
        image1 = barras.get(i1).getImagemBarra();
        // getIdentifier with a null type parses the "@drawable/..." form itself and resolves it
        // against this app's package; the id is then loaded as a Drawable.
        int d1 = getResources().getIdentifier(image1,null,getPackageName());
        Drawable draw = getResources().getDrawable(d1);
        textViewBarra1.setBackground(draw);


        TextView textViewBarra2 = findViewById(R.id.textView31);
        image2 = barras.get(i2).getImagemBarra();
        int d2 = getResources().getIdentifier(image2,null,getPackageName());
        draw = getResources().getDrawable(d2);
        textViewBarra2.setBackground(draw);

        Button setaDireita = findViewById(R.id.button);
        setaDireita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BarrasActivity.this, CompararActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);

            }
        });

        Button setaEsquerda = findViewById(R.id.button2);
        setaEsquerda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BarrasActivity.this, PizzaActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);

            }
        });


        verificar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    EditText num = findViewById(R.id.editText);
                    // Empty or non-numeric text makes parseInt throw; the catch below only logs
                    // it, so no dialog appears in that case.
                    int result = Integer.parseInt(num.getText().toString());
                    // Indices are zero-based, so each bar adds one to its index
                    int resultado = i1 + i2 + 2 ;
                    if (result == resultado) {
                        new AlertDialog.Builder(BarrasActivity.this).setTitle("Parabéns, você acertou !!!").setPositiveButton("OK", new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(BarrasActivity.this, CompararActivity.class).putExtra("nivel", nivelBundle);
                                        startActivity(intent);
                                    }
                                }).show();
                    } else {
                        new AlertDialog.Builder(BarrasActivity.this).setTitle("Atenção !!!").setMessage("Verifique as frações representadas e tente novamente!").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A wrong answer only closes the dialog, and the same bars stay on
                                // screen for another try.
                                dialog.cancel();
                            }
                        }).show();
                    }
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Back does not finish this activity; it starts AssuntosActivity with the current level
     * instead.
     */
    public void onBackPressed() {
        Intent intent = new Intent(this, AssuntosActivity.class).putExtra("nivel", nivelBundle);
        startActivity(intent);
    }
}
