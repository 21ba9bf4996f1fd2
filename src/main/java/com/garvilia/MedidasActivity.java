/*
 * Shows one measurement word problem, chosen at random from a range set by the level, and checks a
 * typed answer against the stored one. onCreate fills the list, draws op from the level, shows the
 * text and wires the buttons. The check button compares the EditText content with the answer
 * stored at op in medidas. The nivel extra is forwarded to each next screen, which is the clock
 * problems, or hour conversion from level 3 up on the left arrow.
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

public class MedidasActivity extends AppCompatActivity {

    /**
     * Index into medidas; it stays 0 for levels below 2, including when no extra was given.
     */
    int op;
    int nivelBundle;
    ArrayList<Medida> medidas;

    /**
     * Returns 0 to 4, covering all five problems.
     */
    int getRandom5() {
        return new Random().nextInt(5);
    }

    /**
     * Returns 0 to 3, covering the first four problems.
     */
    int getRandom3() {
        return new Random().nextInt(4);
    }

    /**
     * Returns 0 to 2, covering the first three problems.
     */
    int getRandom2() {
        return new Random().nextInt(3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medidas);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            nivelBundle = bundle.getInt("nivel");
        }

        Typeface timKid = Typeface.createFromAsset(getAssets(), "fonts/TimKid.ttf");

        // Five problems with their answers as plain digit strings. The answer is matched as text,
        // so it must be written exactly as the player is expected to type it.
        medidas = new ArrayList<Medida>() {{
            add(new Medida(getApplicationContext().getString(R.string.med1), "90"));
            add(new Medida(getApplicationContext().getString(R.string.med2), "3"));
            add(new Medida(getApplicationContext().getString(R.string.med3), "21"));
            add(new Medida(getApplicationContext().getString(R.string.med4), "45"));
            add(new Medida(getApplicationContext().getString(R.string.med5), "150"));
        }};

        // Higher levels draw from more of the list: level 2 from the first three, level 3 from the
        // first four, level 4 and up from all five. Any other level keeps op at 0, so only the
        // first problem appears.
        if (nivelBundle == 2) {
            op = getRandom2();
        } else if (nivelBundle == 3) {
            op = getRandom3();
        } else if (nivelBundle >= 4) {
            op = getRandom5();
        }

        TextView texto = findViewById(R.id.textView75);
        texto.setTypeface(timKid);
        texto.setText(medidas.get(op).getTexto());

        Button menu = findViewById(R.id.button47);
        menu.setOnClickListener(new View.OnClickListener() { //abrir o menu inicial
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MedidasActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        Button setaDireita = findViewById(R.id.button54);
        setaDireita.setOnClickListener(new View.OnClickListener() { //abrir o prox problema
            @Override
            public void onClick(View view) {
                // Continues to the clock problems at every level.
                Intent intent = new Intent(MedidasActivity.this, HorasProblemasActivity.class).putExtra("nivel",nivelBundle);
                startActivity(intent);
            }
        });

        Button setaEsquerda = findViewById(R.id.button53);
        setaEsquerda.setOnClickListener(new View.OnClickListener() { //voltar ao problema anterior
            @Override
            public void onClick(View view) {

                // Level 3 and above go back to hour conversion, and lower levels go to the clock
                // problems.
                if (nivelBundle >= 3) {
                    Intent intent = new Intent(MedidasActivity.this, HorasConverterActivity.class).putExtra("nivel", nivelBundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MedidasActivity.this, HorasProblemasActivity.class).putExtra("nivel", nivelBundle);
                    startActivity(intent);
                }

            }
        });

        Button verificar = findViewById(R.id.button55);
        verificar.setTypeface(timKid);
        verificar.setOnClickListener(new View.OnClickListener() { //validar o problema e abrir prox problema
            @Override
            public void onClick(View view) {
                try {
                    EditText res = findViewById(R.id.editText7);
                    String result = res.getText().toString();
                    String r = medidas.get(op).getResultado();

                    // Exact string comparison, so "90" matches while " 90" or "090" do not. An
                    // empty field never equals a stored answer, so it falls to the empty check
                    // below.
                    if (r.equals(result)) {
                        new AlertDialog.Builder(MedidasActivity.this)
                                .setTitle("Parabéns, você acertou !!!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(MedidasActivity.this, HorasProblemasActivity.class).putExtra("nivel", nivelBundle);
                                        startActivity(intent);
                                    }
                                }).show();

                    } else if (result.isEmpty()) {
                        new AlertDialog.Builder(MedidasActivity.this)
                                .setTitle("Preencha o campo vazio!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                }).show();

                    } else {
                        new AlertDialog.Builder(MedidasActivity.this)
                                .setTitle("Leia com atenção e tente novamente!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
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

    @Override
    public void onBackPressed() {
        // Back opens the subject list with the current level instead of finishing this screen.
        Intent intent = new Intent(MedidasActivity.this, AssuntosActivity.class).putExtra("nivel", nivelBundle);
        startActivity(intent);
    }

    /**
     * One problem, holding its text and its expected answer as a string.
     */
    public class Medida implements Serializable {

        String texto;
        String resultado;

        public Medida(String texto, String resultado) {
            this.texto = texto;
            this.resultado = resultado;
        }

        public String getTexto() {
            return texto;
        }

        public String getResultado() {
            return resultado;
        }
    }
}
