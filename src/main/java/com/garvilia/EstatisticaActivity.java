/*
 * Runs a statistics quiz. One of nine questions is drawn at random, and its chart image and text
 * are shown above four tappable alternatives: the correct answer and three wrong ones. TextClick
 * records the child's pick in one of the flags op1 to op4. The check button compares that flag
 * with the position where the drawn index op placed the correct answer. A correct answer or either
 * arrow button relaunches this same activity, which draws a new question, and the level from the
 * "nivel" extra travels with every relaunch.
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
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

public class EstatisticaActivity extends AppCompatActivity {

    /**
     * Level read from the "nivel" extra, 0 when absent. It is passed to each relaunch and to
     * AssuntosActivity, but not to MainActivity.
     */
    int nivelBundle;

    /**
     * Index of the drawn question in graficos, from 0 to 8. It fixes the content shown and which
     * flag the check button accepts as correct.
     */
    int op;
    ImageView graf;
    /**
     * One selection flag per alternative. TextClick lets at most one become true, and a wrong
     * answer clears them.
     */
    boolean op1,op2,op3,op4;
    /**
     * The four alternative views, matched by position with the flags op1 to op4.
     */
    TextView resOp1, resOp2, resOp3, resOp4;
    /**
     * Question bank built in onCreate. Its order matters, because the index range of an entry
     * decides which alternative shows its correct answer.
     */
    ArrayList<Grafico> graficos;
    String image;

    /**
     * One question: the drawable name of its chart, the question text, the correct answer and
     * three wrong answers. Values are set only in the constructor and read through the getters.
     */
    public class Grafico implements Serializable {
        String imagem;
        String texto;
        String resultado;
        String resultErro1;
        String resultErro2;
        String resultErro3;

        public Grafico(String imagem, String texto, String resultado, String resultErro1, String resultErro2, String resultErro3){
            this.imagem = imagem;
            this.texto = texto;
            this.resultado = resultado;
            this.resultErro1 = resultErro1;
            this.resultErro2 = resultErro2;
            this.resultErro3 = resultErro3;
        }

        public String getImagem() {
            return imagem;
        }

        public String getTexto() {
            return texto;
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
     * Returns 0 to 8. The bound 9 equals the number of entries in graficos, so adding a question
     * means raising this bound and widening the index ranges used in onCreate and in the check
     * button.
     */
    public int getRandom() {
        return new Random().nextInt(9);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estatistica);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            nivelBundle = bundle.getInt("nivel");
        }

        final Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/TimKid.ttf");

        // An anonymous ArrayList subclass whose initializer adds the nine entries; question texts
        // come from the string resources est1 to est9. Indices 0 to 1 use graf1, 2 to 3 use graf2,
        // 4 to 7 use graf3, and 8 uses graf4.
        graficos = new ArrayList<Grafico>(){{
            add(new Grafico("@drawable/graf1", getApplicationContext().getString(R.string.est1),"Paulo","Roberta","Carlos", "Caio"));
            add(new Grafico("@drawable/graf1", getApplicationContext().getString(R.string.est2),"6 anos","7 anos","5 anos","4 anos"));

            add(new Grafico("@drawable/graf2", getApplicationContext().getString(R.string.est3),"20","10","15","25"));
            add(new Grafico("@drawable/graf2", getApplicationContext().getString(R.string.est4),"Paulo","Roberta","Carlos", "Caio"));

            add(new Grafico("@drawable/graf3", getApplicationContext().getString(R.string.est5),"14","13","11","15"));
            add(new Grafico("@drawable/graf3", getApplicationContext().getString(R.string.est6),"15","16","14","17"));
            add(new Grafico("@drawable/graf3", getApplicationContext().getString(R.string.est7),"10","12","7","11"));
            add(new Grafico("@drawable/graf3", getApplicationContext().getString(R.string.est8),"7","8","6","5"));

            add(new Grafico("@drawable/graf4", getApplicationContext().getString(R.string.est9),"3","4","5","6"));

        }};

        // Each alternative gets its own TextClick instance, and the listener tells the four apart
        // by view id.
        resOp1 = findViewById(R.id.textView71);
        resOp1.setTypeface(tf);
        resOp1.setOnClickListener(new TextClick());
        resOp2 = findViewById(R.id.textView72);
        resOp2.setTypeface(tf);
        resOp2.setOnClickListener(new TextClick());
        resOp3 = findViewById(R.id.textView73);
        resOp3.setTypeface(tf);
        resOp3.setOnClickListener(new TextClick());
        resOp4 = findViewById(R.id.textView74);
        resOp4.setTypeface(tf);
        resOp4.setOnClickListener(new TextClick());

        Button buttonMenu = findViewById(R.id.button50);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity without the level extra.
                Intent intent = new Intent(EstatisticaActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // Both arrow buttons do the same thing. Each restarts this activity, which draws a fresh
        // random question that may repeat the current one.
        Button buttonSetaEsquerda = findViewById(R.id.button51);
        buttonSetaEsquerda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EstatisticaActivity.this, EstatisticaActivity.class)
                        .putExtra("nivel", nivelBundle);
                startActivity(intent);

            }
        });

        Button buttonSetaDireita = findViewById(R.id.button52);
        buttonSetaDireita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EstatisticaActivity.this, EstatisticaActivity.class)
                        .putExtra("nivel", nivelBundle);
                startActivity(intent);

            }
        });

        // Example: op = 4 picks the graf3 question est5. Its correct answer "14" goes to the
        // second alternative, because 4 falls in the range 3 to 5.
        op = getRandom();
        image = graficos.get(op).getImagem();
        // Turns the stored name into a resource id within this package. getDrawable throws
        // Resources.NotFoundException when the id comes back as 0.
        int d = getResources().getIdentifier(image, null, getPackageName());
        Drawable draw = getResources().getDrawable(d);

        TextView txtG = findViewById(R.id.textView70);
        txtG.setTypeface(tf);
        txtG.setText(graficos.get(op).getTexto());

        graf = findViewById(R.id.imageView4);
        graf.setImageDrawable(draw);

        // A resposta correta fica na 1ª, 2ª ou 3ª alternativa conforme o grupo do gráfico sorteado
        if(op < 3) {
            resOp1.setText(graficos.get(op).getResultado());
            resOp2.setText(graficos.get(op).getResultErro1());
            resOp3.setText(graficos.get(op).getResultErro2());
            resOp4.setText(graficos.get(op).getResultErro3());
        }
        else if(op >= 3 && op < 6) {
            resOp1.setText(graficos.get(op).getResultErro1());
            resOp2.setText(graficos.get(op).getResultado());
            resOp3.setText(graficos.get(op).getResultErro2());
            resOp4.setText(graficos.get(op).getResultErro3());
        }
        else if(op >= 6 && op < 9) {
            resOp1.setText(graficos.get(op).getResultErro1());
            resOp2.setText(graficos.get(op).getResultErro2());
            resOp3.setText(graficos.get(op).getResultado());
            resOp4.setText(graficos.get(op).getResultErro3());
        }

        // Check button. The three success tests run first and the nothing-selected test second, so
        // any other state, where one flag is set in a wrong position, falls to the retry branch.
        Button verificar = findViewById(R.id.button46);
        verificar.setTypeface(tf);
        verificar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Success needs the flag for the position that the range of op assigns: op1
                    // for 0 to 2, op2 for 3 to 5, op3 for 6 to 8. With op = 4, only op2 passes.
                    if((op < 3) && op1) {
                        new AlertDialog.Builder(EstatisticaActivity.this)
                                .setTitle("Parabéns, você acertou !!!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // OK relaunches this activity with a new question. The
                                        // flags need no clearing here, because the new instance
                                        // starts with all four false.
                                        Intent intent = new Intent(EstatisticaActivity.this, EstatisticaActivity.class)
                                                .putExtra("nivel", nivelBundle);
                                        startActivity(intent);
                                    }
                                })
                                .show();
                    }
                    else if ((op >= 3 && op < 6) && op2){
                        new AlertDialog.Builder(EstatisticaActivity.this)
                                .setTitle("Parabéns, você acertou !!!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(EstatisticaActivity.this, EstatisticaActivity.class)
                                                .putExtra("nivel", nivelBundle);
                                        startActivity(intent);
                                    }
                                })
                                .show();
                    }
                    else if ((op >= 6 && op < 9) && op3){
                        new AlertDialog.Builder(EstatisticaActivity.this)
                                .setTitle("Parabéns, você acertou !!!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(EstatisticaActivity.this, EstatisticaActivity.class)
                                                .putExtra("nivel", nivelBundle);
                                        startActivity(intent);
                                    }
                                })
                                .show();
                    }
                    else if(!op1 && !op2 && !op3 && !op4){
                        // Reached only when no alternative has been tapped. The dialog just
                        // informs and leaves every flag and colour as it was.
                        new AlertDialog.Builder(EstatisticaActivity.this)
                                .setTitle("Selecione uma das alternativas!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .show();
                    }
                    else {
                        // A wrong answer clears the choice, so the child can pick again.
                        op1 = op2 = op3 = op4 = false;
                        // Restores the unselected look, undoing the red that TextClick applied to
                        // the chosen alternative.
                        resOp1.setTextColor(Color.BLACK);
                        resOp2.setTextColor(Color.BLACK);
                        resOp3.setTextColor(Color.BLACK);
                        resOp4.setTextColor(Color.BLACK);
                        new AlertDialog.Builder(EstatisticaActivity.this)
                                .setTitle("Atenção !!!")
                                .setMessage("Leia o problema e tente novamente!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .show();
                    }

                }
                catch (Exception ex){
                    // Any exception raised while building or showing a dialog is printed, and the
                    // screen stays as it is.
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
            // super.onBackPressed is not called, so the quiz remains in the back stack beneath
            // AssuntosActivity.
            Intent intent = new Intent(this, AssuntosActivity.class).putExtra("nivel", nivelBundle);
            startActivity(intent);
    }

    /**
     * Handles taps on the four alternatives by view id. Each case first checks the other three
     * flags and ignores the tap if any is set. A chosen alternative therefore stays chosen until a
     * wrong check clears all flags, and tapping the same alternative again only sets it again.
     */
    public class TextClick implements View.OnClickListener {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.textView71:
                    // Example: after the second alternative is tapped, op2 is true, so a tap here
                    // breaks out without changing anything.
                    if(op2 || op3 || op4)
                        break;

                    op1 = true;
                    // Red marks the chosen alternative; the retry branch of the check button turns
                    // it back to black.
                    resOp1.setTextColor(Color.RED);
                    break;
                case R.id.textView72:
                    if(op1 || op3 || op4)
                        break;

                    op2 = true;
                    resOp2.setTextColor(Color.RED);
                    break;
                case R.id.textView73:
                    if(op1 || op2 || op4)
                        break;
                    op3 = true;
                    resOp3.setTextColor(Color.RED);
                    break;
                case R.id.textView74:
                    if(op1 || op2 || op3)
                        break;

                    op4 = true;
                    resOp4.setTextColor(Color.RED);
                    break;
            }
        }
    }
}
