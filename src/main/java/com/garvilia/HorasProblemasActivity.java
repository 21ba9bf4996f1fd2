/*
 * Shows one of five clock word problems, picked at random, with four time answers, and checks the
 * option the player marks. onCreate builds the problem list, fills in the text, the picture and
 * the four options, then wires the navigation buttons and the check button. A TextClick listener
 * on each option sets the shared flags op1 to op4 and paints the chosen option red. The check
 * button reads those flags together with op and then shows a success dialog, a prompt to choose,
 * or a retry dialog that clears the mark. The nivel extra read at start is passed on to the next
 * screen by the arrows, the success dialogs and the back key.
 */
package com.garvilia;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

public class HorasProblemasActivity extends AppCompatActivity {

    /**
     * Index of the drawn problem in hproblemas, 0 to 4. It also fixes which option slot holds the
     * right answer, so the layout branch in onCreate and the checks in the verify button must
     * agree on it.
     */
    int op;
    /**
     * Level taken from the "nivel" extra. It stays 0 when the activity starts with no extras, and
     * it is forwarded unchanged in every intent that carries it on.
     */
    int nivelBundle;
    /**
     * Selection flags for the four options. At most one is ever true, and a wrong answer clears
     * them.
     */
    boolean op1, op2, op3, op4;
    String image;
    TextView resOp1, resOp2, resOp3, resOp4;
    /**
     * Built once in onCreate. Its order matters, because op indexes into it and the answer slot
     * depends on op.
     */
    ArrayList<HProblemas> hproblemas;


    /**
     * Returns 0 to 4 inclusive, one value per entry of hproblemas, using a new Random on each
     * call.
     */
    public int getRandom() {
        return new Random().nextInt(5);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horas_problemas);

        Typeface timKid = Typeface.createFromAsset(getAssets(), "fonts/TimKid.ttf");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            nivelBundle = bundle.getInt("nivel");
        }

        TextView textProblema = findViewById(R.id.textView53);
        textProblema.setTypeface(timKid);

        TextView desenho = findViewById(R.id.textView54);

        resOp1 = findViewById(R.id.textView55);
        resOp1.setTypeface(timKid);
        resOp1.setOnClickListener(new TextClick());

        resOp2 = findViewById(R.id.textView56);
        resOp2.setTypeface(timKid);
        resOp2.setOnClickListener(new TextClick());

        resOp3 = findViewById(R.id.textView57);
        resOp3.setTypeface(timKid);
        resOp3.setOnClickListener(new TextClick());

        resOp4 = findViewById(R.id.textView58);
        resOp4.setTypeface(timKid);
        resOp4.setOnClickListener(new TextClick());

        //lista com os textos dos problemas
        hproblemas = new ArrayList<HProblemas>() {{
            add(new HProblemas("@drawable/hora2", getApplicationContext().getString(R.string.problema1), "05:40", "05:30", "06:00", "06:20"));
            add(new HProblemas("@drawable/onibus", getApplicationContext().getString(R.string.problema2), "15:40", "15:45", "15:50", "15:55"));
            add(new HProblemas("@drawable/hora1", getApplicationContext().getString(R.string.problema3), "09:00", "09:10", "8:55", "09:15"));
            add(new HProblemas("@drawable/ingressos", getApplicationContext().getString(R.string.problema4), "15:30", "16:30", "15:00", "14:30"));
            add(new HProblemas("@drawable/hora3", getApplicationContext().getString(R.string.problema5), "14:37", "13:37", "15:37", "16:37"));
        }};


        op = getRandom();
        textProblema.setText(hproblemas.get(op).getTextProblema());

        image = hproblemas.get(op).getImagem();
        // The stored name, such as "@drawable/hora2", is looked up as a resource id at run time,
        // and with a null type the name itself must carry the type. If no drawable matches, the id
        // is 0 and getDrawable throws, so each image name must match a drawable in the app.
        int d = getResources().getIdentifier(image, null, getPackageName());
        Drawable draw = getResources().getDrawable(d);
        desenho.setBackground(draw);

        // Puts the right answer in a fixed slot for each problem: op 0 or 1 uses option 1, op 2
        // uses option 2, and op 3 or 4 uses option 3, with the wrong answers filling the other
        // slots in order. For example, op = 3 shows "16:30", "15:00", "15:30", "14:30", so the
        // answer sits in option 3. Option 4 never holds the right answer.
        if (op < 2) {
            resOp1.setText(hproblemas.get(op).getResultado());
            resOp2.setText(hproblemas.get(op).getResultErro1());
            resOp3.setText(hproblemas.get(op).getResultErro2());
            resOp4.setText(hproblemas.get(op).getResultErro3());
        } else if (op == 2) {
            resOp1.setText(hproblemas.get(op).getResultErro1());
            resOp2.setText(hproblemas.get(op).getResultado());
            resOp3.setText(hproblemas.get(op).getResultErro2());
            resOp4.setText(hproblemas.get(op).getResultErro3());
        } else if (op >= 3 && op < 5) {
            resOp1.setText(hproblemas.get(op).getResultErro1());
            resOp2.setText(hproblemas.get(op).getResultErro2());
            resOp3.setText(hproblemas.get(op).getResultado());
            resOp4.setText(hproblemas.get(op).getResultErro3());
        }

        Button menu = findViewById(R.id.button34);
        menu.setOnClickListener(new View.OnClickListener() { //abrir o menu inicial
            @Override
            public void onClick(View view) {
                // Opens the start screen without the nivel extra.
                Intent intent = new Intent(HorasProblemasActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        Button setaDireita = findViewById(R.id.button36);
        setaDireita.setOnClickListener(new View.OnClickListener() { //abrir o prox problema
            @Override
            public void onClick(View view) {
                // Level 3 and above continue to the hour conversion screen, and lower levels go to
                // the measures screen. Each success dialog below repeats the same split.
                if (nivelBundle >= 3) {
                    Intent intent = new Intent(HorasProblemasActivity.this, HorasConverterActivity.class).putExtra("nivel", nivelBundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HorasProblemasActivity.this, MedidasActivity.class).putExtra("nivel", nivelBundle);
                    startActivity(intent);
                }
            }
        });

        Button setaEsquerda = findViewById(R.id.button35);
        setaEsquerda.setOnClickListener(new View.OnClickListener() { //abrir os problemas de medidas
            @Override
            public void onClick(View view) {

                // Goes to the measures screen at every level.
                Intent intent = new Intent(HorasProblemasActivity.this, MedidasActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);

            }
        });

        Button verificar = findViewById(R.id.button37);
        verificar.setTypeface(timKid);
        verificar.setOnClickListener(new View.OnClickListener() { //validar o problema e abrir prox problema
            @Override
            public void onClick(View view) {
                try {

                    // Each success branch pairs the range of op with the flag of the slot where
                    // onCreate put the right answer, so both must change together. For example, op
                    // = 2 with option 2 marked gives the success dialog, while op = 2 with option
                    // 1 marked matches no success branch and ends in the last one.
                    if (op < 2 && op1 == true) {
                        new AlertDialog.Builder(HorasProblemasActivity.this)
                                .setTitle("Parabéns, você acertou !!!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (nivelBundle >= 3) {
                                            Intent intent = new Intent(HorasProblemasActivity.this, HorasConverterActivity.class).putExtra("nivel", nivelBundle);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(HorasProblemasActivity.this, MedidasActivity.class).putExtra("nivel", nivelBundle);
                                            startActivity(intent);
                                        }
                                    }
                                }).show();

                    } else if (op == 2 && op2 == true) {
                        new AlertDialog.Builder(HorasProblemasActivity.this)
                                .setTitle("Parabéns, você acertou !!!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (nivelBundle >= 3) {
                                            Intent intent = new Intent(HorasProblemasActivity.this, HorasConverterActivity.class).putExtra("nivel", nivelBundle);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(HorasProblemasActivity.this, MedidasActivity.class).putExtra("nivel", nivelBundle);
                                            startActivity(intent);
                                        }
                                    }
                                }).show();

                    } else if (op >= 3 && op < 5 && op3 == true) {
                        new AlertDialog.Builder(HorasProblemasActivity.this)
                                .setTitle("Parabéns, você acertou !!!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (nivelBundle >= 3) {
                                            Intent intent = new Intent(HorasProblemasActivity.this, HorasConverterActivity.class).putExtra("nivel", nivelBundle);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(HorasProblemasActivity.this, MedidasActivity.class).putExtra("nivel", nivelBundle);
                                            startActivity(intent);
                                        }
                                    }
                                }).show();

                    } else if (op1 == false && op2 == false && op3 == false && op4 == false) {
                        // Reached only when no option is marked and no success branch matched; the
                        // dialog only asks for a choice and changes no state.
                        new AlertDialog.Builder(HorasProblemasActivity.this)
                                .setTitle("Selecione uma das alternativas!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                }).show();
                    } else {
                        // A marked option that is not the correct one. The mark is cleared, so the
                        // player can pick another option.
                        op1 = op2 = op3 = op4 = false;
                        // Restores every option's colour, because TextClick painted the marked one
                        // red and the flags no longer say which one it was.
                        resOp1.setTextColor(Color.BLACK);
                        resOp2.setTextColor(Color.BLACK);
                        resOp3.setTextColor(Color.BLACK);
                        resOp4.setTextColor(Color.BLACK);
                        new AlertDialog.Builder(HorasProblemasActivity.this)
                                .setTitle("Atenção !!!")
                                .setMessage("Leia o problema e tente novamente!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                }).show();
                    }

                } catch (Exception e) {
                    // Any exception raised while the dialogs are built or shown is printed, and
                    // the click has no further effect.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back opens the subject list with the current level instead of finishing this screen.
        Intent intent = new Intent(HorasProblemasActivity.this, AssuntosActivity.class).putExtra("nivel", nivelBundle);
        startActivity(intent);
    }

    /**
     * Holds one problem as display strings: the image resource name, the text, the right answer
     * and three wrong answers. As an inner class, each instance keeps a reference to the activity.
     */
    public class HProblemas implements Serializable {

        String imagem;
        String textProblema;
        String resultado;
        String resultErro1, resultErro2, resultErro3;

        public HProblemas(String imagem, String textProblema, String resultado, String resultErro1, String resultErro2, String resultErro3) {
            this.imagem = imagem;
            this.textProblema = textProblema;
            this.resultado = resultado;
            this.resultErro1 = resultErro1;
            this.resultErro2 = resultErro2;
            this.resultErro3 = resultErro3;
        }

        public String getImagem() {
            return imagem;
        }

        public String getTextProblema() {
            return textProblema;
        }

        public String getResultado() {
            return resultado;
        }

        public String getResultErro1() {
            return resultErro1;
        }

        public String getResultErro2() {
            return resultErro2;
        }

        public String getResultErro3() {
            return resultErro3;
        }
    }


    /**
     * Marks the tapped option only when no option is marked yet, setting its flag and painting it
     * red. A break runs only inside a passing check, so a tap while another option is marked falls
     * through to the later cases. Each of those either fails its check or marks again the option
     * already marked, so the mark does not move until a wrong check clears it.
     */
    public class TextClick implements View.OnClickListener { //ao clicar numa opcao do problema, a opcao é destacada em vermelho

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onClick(View view) {
            // Example: with op3 set, tapping option 1 fails case 1, fails case 2 because op3 is
            // set, then passes case 3 and sets op3 again.
            switch (view.getId()) {
                case R.id.textView55:
                    if (op2 == false && op3 == false && op4 == false) {
                        op1 = true;
                        resOp1.setTextColor(Color.RED);
                        break;
                    }
                case R.id.textView56:
                    if (op1 == false && op3 == false && op4 == false) {
                        op2 = true;
                        resOp2.setTextColor(Color.RED);
                        break;
                    }
                case R.id.textView57:
                    if (op1 == false && op2 == false && op4 == false) {
                        op3 = true;
                        resOp3.setTextColor(Color.RED);
                        break;
                    }
                case R.id.textView58:
                    if (op1 == false && op2 == false && op3 == false) {
                        op4 = true;
                        resOp4.setTextColor(Color.RED);
                        break;
                    }
            }
        }
    }
}
