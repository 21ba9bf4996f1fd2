/*
 * Multiplication drill: onCreate draws two factors from 0 to 10 and shows them with an "x". The
 * verify button compares the typed number with their product. A correct answer shows a dialog
 * whose OK opens ProblemasActivity, and a wrong one goes straight to ErroTabuadaActivity. The
 * arrows lead to TabuadaSomaActivity and ProblemasActivity, and these moves carry the level from
 * the "nivel" extra.
 */
package com.garvilia;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Random;

public class TabuadaActivity extends AppCompatActivity {
    /**
     * Level from the "nivel" extra, or 0 when there are no extras. It is forwarded with every move
     * except the one to the menu.
     */
    int nivelBundle;

    /**
     * nextInt(11) returns 0 to 10, so products range from 0 to 100.
     */
    public int getMyRandom(){
        return new Random().nextInt(11);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabuada);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            nivelBundle = bundle.getInt("nivel");
        }
        final Typeface timKid = Typeface.createFromAsset(getAssets(), "fonts/TimKid.ttf");

        Button menu = findViewById(R.id.button6);
        menu.setTypeface(timKid);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity without the level extra.
                Intent intent = new Intent(TabuadaActivity.this, MainActivity.class);
                TabuadaActivity.this.startActivity(intent);
            }
        });


        Button setaEsquerda = findViewById(R.id.button4);
        setaEsquerda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TabuadaActivity.this, TabuadaSomaActivity.class).putExtra("nivel", nivelBundle);
                TabuadaActivity.this.startActivity(intent);
            }
        });


        Button setaDireita = findViewById(R.id.button5);
        setaDireita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TabuadaActivity.this, ProblemasActivity.class).putExtra("nivel", nivelBundle);
                TabuadaActivity.this.startActivity(intent);
            }
        });

        final TextView num1 = findViewById(R.id.textViewNum1);
        num1.setTypeface(timKid);
        // The factors are final locals so the verify listener can capture them. They stay the same
        // until the activity is created again.
        final int n1 = getMyRandom();
        num1.setText(String.valueOf(n1));
        final TextView num2 = findViewById(R.id.textViewNum2);
        num2.setTypeface(timKid);
        final int n2 = getMyRandom();
        num2.setText(String.valueOf(n2));
        TextView operacao = findViewById(R.id.textViewOperacao);
        operacao.setTypeface(timKid);
        operacao.setText("x");


        Button verifica = findViewById(R.id.button3);
        verifica.setTypeface(timKid);
        verifica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The field is looked up on each click, so the text typed at that moment is
                    // what gets read.
                    EditText editTextResult = findViewById(R.id.editTextResult);
                    // For example, 7 and 8 give 56, so only a typed value that parses to 56 counts
                    // as correct.
                    int result = n1*n2;
                    // An empty field, or text that is not an integer in int range, throws
                    // NumberFormatException. The catch only logs it, so the tap shows nothing.
                    int resultado = Integer.parseInt(editTextResult.getText().toString());

                    if(resultado == result){
                            AlertDialog.Builder dialog = new AlertDialog.Builder(TabuadaActivity.this)
                                    .setTitle("Parabéns, você acertou !!!")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(TabuadaActivity.this, ProblemasActivity.class).putExtra("nivel", nivelBundle);
                                            TabuadaActivity.this.startActivity(intent);
                                        }
                                    });
                            dialog.show();
                        }else{
                        // A wrong answer leaves for ErroTabuadaActivity instead of showing a
                        // dialog, and the level is sent with it.
                        Intent intent = new Intent(TabuadaActivity.this, ErroTabuadaActivity.class).putExtra("nivel", nivelBundle);
                        TabuadaActivity.this.startActivity(intent);
                    }
                }catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed(){
        // Back opens AssuntosActivity with the level instead of doing the default action.
        Intent intent = new Intent(TabuadaActivity.this, AssuntosActivity.class).putExtra("nivel", nivelBundle);
        startActivity(intent);
    }
}
