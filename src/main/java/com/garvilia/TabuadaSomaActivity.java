/*
 * Addition drill: two numbers from 0 to 99 are shown with a "+", and the verify button compares
 * the typed value with their sum. A correct answer shows a dialog whose OK opens TabuadaActivity.
 * A wrong answer shows a dialog that only closes, leaving the same numbers for another try. The
 * left arrow picks its target from the level, the other moves have fixed targets, and all of them
 * pass the level along.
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

public class TabuadaSomaActivity extends AppCompatActivity {
    /**
     * Level from the "nivel" extra, or 0 when absent. It decides where the left arrow leads.
     */
    int nivelBundle;

    /**
     * nextInt(100) returns 0 to 99, so sums range from 0 to 198.
     */
    public int getMyRandom(){
            return new Random().nextInt(100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabuada_soma);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            nivelBundle = bundle.getInt("nivel");
        }
        final Typeface timKid = Typeface.createFromAsset(getAssets(), "fonts/TimKid.ttf");

        Button menu = findViewById(R.id.button7);
        menu.setTypeface(timKid);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the multiplication screen, the menu here keeps the level.
                Intent intent = new Intent(TabuadaSomaActivity.this, MainActivity.class).putExtra("nivel", nivelBundle);
                TabuadaSomaActivity.this.startActivity(intent);
            }
        });

        Button setaDireita = findViewById(R.id.button9);
        setaDireita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TabuadaSomaActivity.this, TabuadaActivity.class).putExtra("nivel", nivelBundle);
                TabuadaSomaActivity.this.startActivity(intent);
            }
        });

        Button setaEsquerda = findViewById(R.id.button8);
        setaEsquerda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 4 or more opens CompararActivity, exactly 3 opens DividirActivity, and
                // anything lower, including the default 0, opens ProblemasActivity. For example,
                // level 2 goes to ProblemasActivity.
                if(nivelBundle>=4) {
                    Intent intent = new Intent(TabuadaSomaActivity.this, CompararActivity.class).putExtra("nivel",nivelBundle);
                    TabuadaSomaActivity.this.startActivity(intent);
                }else if(nivelBundle==3){
                    Intent intent = new Intent(TabuadaSomaActivity.this, DividirActivity.class).putExtra("nivel",nivelBundle);
                    TabuadaSomaActivity.this.startActivity(intent);
                }else{
                    Intent intent = new Intent(TabuadaSomaActivity.this, ProblemasActivity.class).putExtra("nivel",nivelBundle);
                    TabuadaSomaActivity.this.startActivity(intent);
                }
            }
        });

        final TextView num1 = findViewById(R.id.textView13);
        num1.setTypeface(timKid);
        // The numbers are final locals so the verify listener can capture them. They stay fixed
        // until the activity is created again.
        final int n1 = getMyRandom();
        num1.setText(String.valueOf(n1));
        final TextView num2 = findViewById(R.id.textView15);
        num2.setTypeface(timKid);
        final int n2 = getMyRandom();
        num2.setText(String.valueOf(n2));
        TextView operacao = findViewById(R.id.textView14);
        operacao.setTypeface(timKid);
        operacao.setText("+");


        Button verifica = findViewById(R.id.button10);
        verifica.setTypeface(timKid);
        verifica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The view id is editTextResul, so a rename in the layout has to match this
                    // lookup.
                    EditText editTextResult = findViewById(R.id.editTextResul);
                    // For example, 45 and 67 give 112, so the field must hold a value that parses
                    // to 112.
                    int result = n1+n2;
                    // An empty field, or text that is not an integer in int range, throws
                    // NumberFormatException. It is only logged, so no dialog appears.
                    int resultado = Integer.parseInt(editTextResult.getText().toString());

                    if(resultado == result){
                            AlertDialog.Builder dialog = new AlertDialog.Builder(TabuadaSomaActivity.this)
                                    .setTitle("Parabéns, você acertou !!!")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(TabuadaSomaActivity.this, TabuadaActivity.class).putExtra("nivel", nivelBundle);
                                            TabuadaSomaActivity.this.startActivity(intent);
                                        }
                                    });
                            dialog.show();
                    }else{
                            // On a wrong answer only this dialog appears. Nothing clears the field
                            // or redraws the numbers, so the player can correct the typed value
                            // and check again.
                            AlertDialog.Builder dialog = new AlertDialog.Builder(TabuadaSomaActivity.this)
                                    .setTitle("Atenção !!!")
                                    .setMessage("Verifique os números e tente novamente!")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                        }
                                    });
                            dialog.show();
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
        Intent intent = new Intent(TabuadaSomaActivity.this, AssuntosActivity.class).putExtra("nivel", nivelBundle);
        startActivity(intent);
    }
}
