/*
 * Runs a long-division puzzle: one of twenty fixed Dividir rows is picked at random, and its
 * dividend, divisor, quotient, subtracted product and remainder are shown, with one of them
 * replaced by "???". The player types the missing value, and the check listener compares that text
 * with the row's resposta string, using the op index stored in onCreate. A right answer leads,
 * through a dialog, to PizzaActivity when the level is 4 or more and to TabuadaSomaActivity
 * otherwise, the same choice the right arrow makes. The left arrow opens MultiplicaActivity, and
 * the "nivel" level from the launching intent is passed to every next screen.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

@SuppressWarnings("ALL")
public class DividirActivity extends AppCompatActivity {

    /**
     * Display views found and filled once in onCreate from the chosen row.
     */
    TextView dividendo, divisor, quociente, subtrair, resto;
    /**
     * Index of the chosen row, 0 to 19. The check listener reads it so the expected answer belongs
     * to the puzzle on screen.
     */
    int op = 0;
    String resp;
    /**
     * The empty list made here is replaced in onCreate before any read.
     */
    ArrayList<Dividir> dividindo = new ArrayList<>();
    int nivelBundle;

    /**
     * One puzzle stored as display strings. In every row subt equals divisor times quotient and
     * the dividend equals subt plus resto, and resposta holds the value hidden behind "???".
     */
    public class Dividir implements Serializable {
        String dividendo;
        String divisor;
        String quociente;
        String resto;
        String subt;
        String resposta;

        public Dividir(String dividendo, String divisor, String quociente, String resto, String subt, String resposta) {
            this.dividendo = dividendo;
            this.divisor = divisor;
            this.quociente = quociente;
            this.resto = resto;
            this.subt = subt;
            this.resposta = resposta;
        }

        public String getDividendo() {
            return dividendo;
        }

        public String getDivisor() {
            return divisor;
        }

        public String getQuociente() {
            return quociente;
        }

        public String getResto() {
            return resto;
        }

        public String getSubt() {
            return subt;
        }

        public String getResposta() {
            return resposta;
        }
    }

    /**
     * Returns 0 to 19, exactly covering the twenty rows added in onCreate; adding or removing rows
     * needs this bound changed to match.
     */
    public int getRandom() {
        return new Random().nextInt(20);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dividir);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            nivelBundle = bundle.getInt("nivel");
        }

        Typeface timKid = Typeface.createFromAsset(getAssets(), "fonts/TimKid.ttf");

        TextView texto = findViewById(R.id.textView60);
        texto.setTypeface(timKid);

        dividendo = findViewById(R.id.textView61);
        dividendo.setTypeface(timKid);

        divisor = findViewById(R.id.textView63);
        divisor.setTypeface(timKid);

        quociente = findViewById(R.id.textView64);
        quociente.setTypeface(timKid);

        subtrair = findViewById(R.id.textView65);
        subtrair.setTypeface(timKid);

        resto = findViewById(R.id.textView67);
        resto.setTypeface(timKid);

        dividindo = new ArrayList<Dividir>() {{
            // Worked row: 15 ÷ 2 with remainder 1 and 14 subtracted hides the quotient, so the
            // answer is 7, since 2 × 7 = 14 and 14 + 1 = 15.
            add(new Dividir("15", "2", "???", "1", "14", "7"));
            add(new Dividir("54", "???", "9", "0", "54", "6"));
            // When the dividend is hidden, the answer is divisor × quotient + remainder: 9 × 5 + 2
            // = 47.
            add(new Dividir("???", "9", "5", "2", "45", "47"));
            add(new Dividir("31", "5", "6", "1", "???", "30"));
            add(new Dividir("100", "2", "50", "???", "100", "0"));
            add(new Dividir("19", "???", "8", "3", "16", "2"));
            add(new Dividir("???", "4", "15", "7", "60", "67"));
            add(new Dividir("71", "8", "???", "7", "64", "8"));
            add(new Dividir("66", "5", "12", "???", "60", "6"));
            // When the subtracted product is hidden, the answer is divisor × quotient: 8 × 3 = 24.
            add(new Dividir("28", "8", "3", "4", "???", "24"));
            add(new Dividir("45", "9", "???", "0", "45", "5"));
            add(new Dividir("???", "7", "6", "2", "42", "44"));
            add(new Dividir("37", "6", "???", "1", "36", "6"));
            add(new Dividir("57", "???", "5", "7", "50", "10"));
            add(new Dividir("63", "7", "???", "0", "63", "9"));
            add(new Dividir("98", "9", "10", "8", "???", "90"));
            add(new Dividir("52", "7", "???", "3", "49", "7"));
            add(new Dividir("76", "8", "9", "4", "???", "72"));
            add(new Dividir("81", "8", "???", "1", "80", "10"));
            add(new Dividir("???", "2", "11", "4", "22", "26"));
        }};

        // The row is chosen once per activity creation, so a retry after a wrong answer checks the
        // same puzzle.
        op = getRandom();
        dividendo.setText(dividindo.get(op).getDividendo());
        divisor.setText(dividindo.get(op).getDivisor());
        quociente.setText(dividindo.get(op).getQuociente());
        subtrair.setText(dividindo.get(op).getSubt());
        resto.setText(dividindo.get(op).getResto());


        Button menu = findViewById(R.id.button38);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DividirActivity.this, MainActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);
            }
        });

        Button setaDireita = findViewById(R.id.button40);
        setaDireita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nivelBundle is 0 when no extra was sent, which takes the TabuadaSomaActivity
                // path.
                if (nivelBundle >= 4) {
                    Intent intent = new Intent(DividirActivity.this, PizzaActivity.class).putExtra("nivel", nivelBundle);
                    startActivity(intent);
                }
                else{
                    Intent intent = new Intent(DividirActivity.this, TabuadaSomaActivity.class).putExtra("nivel", nivelBundle);
                    startActivity(intent);
                }
            }
        });

        Button setaEsquerda = findViewById(R.id.button39);
            setaEsquerda.setOnClickListener(new View.OnClickListener() {
                    @Override
            public void onClick(View v) {
                    // The left arrow always goes to MultiplicaActivity, whatever the level.
                    Intent intent = new Intent(DividirActivity.this, MultiplicaActivity.class).putExtra("nivel", nivelBundle);
                    startActivity(intent);
                }
            });

        Button verificar = findViewById(R.id.button41);
        verificar.setTypeface(timKid);
        verificar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    EditText result = findViewById(R.id.editText3);
                    String res = result.getText().toString();
                    // Looked up on each click, using the op set in onCreate.
                    resp = dividindo.get(op).getResposta();
                    // Matching is on exact text, so "07" or " 7" is rejected for an answer of 7.
                    // No stored answer is empty, so an empty field fails this test and reaches the
                    // next branch.
                    if (res.equals(resp)) {
                        new AlertDialog.Builder(DividirActivity.this).setTitle("Parabéns, você acertou !!!").setPositiveButton("OK", new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Same level split as the right arrow: levels 4 and up
                                        // continue to PizzaActivity, lower ones to
                                        // TabuadaSomaActivity.
                                        if (nivelBundle >= 4){
                                            Intent intent = new Intent(DividirActivity.this, PizzaActivity.class).putExtra("nivel", nivelBundle);
                                            startActivity(intent);
                                        }
                                        else {
                                        Intent intent = new Intent(DividirActivity.this, TabuadaSomaActivity.class).putExtra("nivel", nivelBundle);
                                        startActivity(intent);
                                        }
                                    }
                                }).show();
                    } else if (res.isEmpty()) {
                        new AlertDialog.Builder(DividirActivity.this).setTitle("Atenção !!!").setMessage("Preencha o campo vazio!").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).show();
                    } else {
                        new AlertDialog.Builder(DividirActivity.this).setTitle("Atenção !!!").setMessage("Verifique os valores e tente novamente!").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A wrong value only closes the dialog, and the same puzzle stays
                                // for another try.
                                dialog.cancel();
                            }
                        }).show();
                    }
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }
        });


    }

    /**
     * Back starts AssuntosActivity with the current level instead of finishing this screen.
     */
    public void onBackPressed() {
        Intent intent = new Intent(this, AssuntosActivity.class).putExtra("nivel", nivelBundle);
        startActivity(intent);
    }
}
