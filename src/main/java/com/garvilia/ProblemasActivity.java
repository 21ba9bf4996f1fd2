/*
 * Presents one of ten fixed word problems, picked at random in onCreate, with its picture and four
 * answer texts, and then checks the player's choice. The index op decides which problem is shown
 * and also which slot gets the correct answer. The verify listener uses the same index ranges to
 * know which flag counts as a hit. TextClick writes the shared flags op1 to op4 and paints the
 * tapped answer red; the verify listener reads those flags and then congratulates, asks for a
 * choice, or clears them for another try. Every screen change, including the one after a correct
 * answer, forwards the level read from the "nivel" extra.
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

//atividade de problemas: colore a alternativa escolhida e verifica se acertou ou errou
public class ProblemasActivity extends AppCompatActivity {
    /**
     * Index into problemas of the problem on screen, from 0 to 9. It is set once in onCreate and
     * also selects the answer slot that holds the correct value.
     */
    int op;
    String image;
    /**
     * Level taken from the "nivel" extra. It stays 0 when the intent has no extras, and it is
     * passed on with every screen change so the next screen can route on it.
     */
    int nivelBundle;
    /**
     * At most one flag ever becomes true. TextClick sets one only while the other three are false,
     * and a wrong answer clears them, so the first tap stands until it is checked.
     */
    boolean op1,op2,op3,op4;
    /**
     * Ten problems, each at the list position that op can take.
     */
    ArrayList<Problema> problemas;
    /**
     * Answer views for slots 1 to 4. Each one pairs with the flag of the same number, both in
     * TextClick and in the verify listener.
     */
    TextView resOp1,resOp2,resOp3,resOp4;

    /**
     * Returns 0 to 9, one value for each entry of problemas. The bound has to match the list size,
     * because problemas.get throws for an index past the end.
     */
    public int getRandom(){
        return new Random().nextInt(10);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problemas);

        // getInt gives 0 when "nivel" is absent, so a missing level routes the same way as level
        // 0.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            nivelBundle = bundle.getInt("nivel");
        }
        final Typeface timKid = Typeface.createFromAsset(getAssets(), "fonts/TimKid.ttf");//carrega a fonte na aplicacao

        // Anonymous subclass filled in an instance initializer. The explicit add indexes run 0 to
        // 9 in order, so each problem sits at the index written beside it. Problema is an inner
        // class, so the entries are built here, where the activity instance exists. Each entry
        // holds the picture name, the localized text, the correct answer and three wrong ones.
        problemas = new ArrayList<Problema>() {{
            add(0,new Problema("@drawable/brinquedo",getApplicationContext().getString(R.string.brinquedos),"80","70","65","75"
            ));
            add(1,new Problema("@drawable/roupas1",getApplicationContext().getString(R.string.roupasM),"50","60","40","70"
            ));
            add(2,new Problema("@drawable/roupas2",getApplicationContext().getString(R.string.roupasF),"15","5","25","35"
            ));
            add(3, new Problema("@drawable/roupas2",getApplicationContext().getString(R.string.roupasF2),"170","160","180","190"
            ));
            add(4,new Problema("@drawable/roupas1",getApplicationContext().getString(R.string.roupasM2),"5","6","4","7"
            ));
            add(5, new Problema("@drawable/frutas1",getApplicationContext().getString(R.string.frutas1),"9","8","10","11"
            ));
            add(6, new Problema("@drawable/ingressos",getApplicationContext().getString(R.string.ingressos1),"20","22","18","24"
            ));
            add(7,new Problema("@drawable/frutas2",getApplicationContext().getString(R.string.frutas2),"4","6","8","0"

            ));
            add(8,new Problema("@drawable/ingressos",getApplicationContext().getString(R.string.ingressos2),"40","50","45","55"
            ));
            add(9,new Problema("@drawable/frutas1",getApplicationContext().getString(R.string.frutas3),"8","7","9","6"
            ));
        }};
        final TextView textProblema = findViewById(R.id.textView45);
        textProblema.setTypeface(timKid);

        resOp1 = findViewById(R.id.textView47);
        resOp1.setOnClickListener(new TextClick());
        resOp1.setTypeface(timKid);
        resOp2 = findViewById(R.id.textView49);
        resOp2.setTypeface(timKid);
        resOp2.setOnClickListener(new TextClick());
        resOp3 = findViewById(R.id.textView48);
        resOp3.setTypeface(timKid);
        resOp3.setOnClickListener(new TextClick());
        resOp4 = findViewById(R.id.textView50);
        resOp4.setTypeface(timKid);
        resOp4.setOnClickListener(new TextClick());

        TextView desenho = findViewById(R.id.textView46);
        op = getRandom();
        textProblema.setText(problemas.get(op).getTextProblema());
        image = problemas.get(op).getImagem();
        // getIdentifier accepts the "@drawable/name" form when the type argument is null. A name
        // with no matching resource gives 0, and getDrawable then throws.
        int d = getResources().getIdentifier(image,null,getPackageName());
        Drawable draw = getResources().getDrawable(d);
        // setBackground needs API 16, which is why onCreate carries the JELLY_BEAN requirement.
        desenho.setBackground(draw);
        // The slot for the correct answer follows from op: 0 to 2 puts it in slot 1, 3 to 5 in
        // slot 2, and 6 to 9 in slot 3. Slot 4 always shows the third wrong answer. For example,
        // op = 4 puts "5" in resOp2 (textView49), with "6", "4" and "7" in slots 1, 3 and 4. The
        // verify listener repeats these ranges, so changing one means changing both.
        if(op <3){
            resOp1.setText(problemas.get(op).getResultado());
            resOp2.setText(problemas.get(op).getResultErro1());
            resOp3.setText(problemas.get(op).getResultErro2());
            resOp4.setText(problemas.get(op).getResultErro3());
        }else if(op >= 3 && op < 6){
            resOp1.setText(problemas.get(op).getResultErro1());
            resOp2.setText(problemas.get(op).getResultado());
            resOp3.setText(problemas.get(op).getResultErro2());
            resOp4.setText(problemas.get(op).getResultErro3());
        }else if(op >= 6 && op < 10){
            resOp1.setText(problemas.get(op).getResultErro1());
            resOp2.setText(problemas.get(op).getResultErro2());
            resOp3.setText(problemas.get(op).getResultado());
            resOp4.setText(problemas.get(op).getResultErro3());
        }

        // Opens MainActivity and keeps the level.
        Button menu = findViewById(R.id.button21);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProblemasActivity.this, MainActivity.class).putExtra("nivel",nivelBundle);
                ProblemasActivity.this.startActivity(intent);
            }
        });

        // Moves ahead by level: 3 or more goes to MultiplicaActivity, and anything lower goes to
        // TabuadaSomaActivity. The success dialogs below use the same routing.
        Button setaDireita = findViewById(R.id.button23);
        setaDireita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(nivelBundle>=3) {
                        Intent intent = new Intent(ProblemasActivity.this, MultiplicaActivity.class).putExtra("nivel",nivelBundle);
                        ProblemasActivity.this.startActivity(intent);
                    }else {
                        Intent intent = new Intent(ProblemasActivity.this, TabuadaSomaActivity.class).putExtra("nivel",nivelBundle);
                        ProblemasActivity.this.startActivity(intent);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });



        // Goes to TabuadaActivity and keeps the level.
        Button setaEsquerda = findViewById(R.id.button22);
        setaEsquerda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProblemasActivity.this, TabuadaActivity.class).putExtra("nivel",nivelBundle);
                ProblemasActivity.this.startActivity(intent);
            }
        });


        Button verificar = findViewById(R.id.button24);
        verificar.setTypeface(timKid);
        verificar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branches are tested in order: a flag in the correct slot wins first, then
                // the case where nothing is picked, and any remaining choice counts as wrong. For
                // example, op = 7 with op1 set fails all three hit tests, because slot 3 is the
                // correct one. It also fails the empty test, because op1 is true, so it ends up in
                // the wrong-answer branch.
                try {
                    if (op <3 && op1){
                        AlertDialog.Builder dialog = new AlertDialog.Builder(ProblemasActivity.this)
                                .setTitle("Parabéns, você acertou !!!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    // After a hit, OK moves on with the same level routing as the
                                    // right arrow: level 2 opens TabuadaSomaActivity and level 3
                                    // opens MultiplicaActivity.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            if(nivelBundle>=3) {
                                                Intent intent = new Intent(ProblemasActivity.this, MultiplicaActivity.class).putExtra("nivel",nivelBundle);
                                                ProblemasActivity.this.startActivity(intent);
                                            }else {
                                                Intent intent = new Intent(ProblemasActivity.this, TabuadaSomaActivity.class).putExtra("nivel",nivelBundle);
                                                ProblemasActivity.this.startActivity(intent);
                                            }
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                        dialog.show();
                    } else if(op >= 3 && op < 6 && op2){
                        AlertDialog.Builder dialog = new AlertDialog.Builder(ProblemasActivity.this)
                                .setTitle("Parabéns, você acertou !!!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            if(nivelBundle>=3) {
                                                Intent intent = new Intent(ProblemasActivity.this, MultiplicaActivity.class).putExtra("nivel",nivelBundle);
                                                ProblemasActivity.this.startActivity(intent);
                                            }else {
                                                Intent intent = new Intent(ProblemasActivity.this, TabuadaSomaActivity.class).putExtra("nivel",nivelBundle);
                                                ProblemasActivity.this.startActivity(intent);
                                            }
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                        dialog.show();
                    }else if(op >= 6 && op < 10 && op3){
                        AlertDialog.Builder dialog = new AlertDialog.Builder(ProblemasActivity.this)
                                .setTitle("Parabéns, você acertou !!!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            if(nivelBundle>=3) {
                                                Intent intent = new Intent(ProblemasActivity.this, MultiplicaActivity.class).putExtra("nivel",nivelBundle);
                                                ProblemasActivity.this.startActivity(intent);
                                            }else {
                                                Intent intent = new Intent(ProblemasActivity.this, TabuadaSomaActivity.class).putExtra("nivel",nivelBundle);
                                                ProblemasActivity.this.startActivity(intent);
                                            }
                                        }catch (Exception ex){
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                        dialog.show();
                    } else if(op1==false&&op2==false&&op3==false&&op4==false){
                        AlertDialog.Builder dialog = new AlertDialog.Builder(ProblemasActivity.this)
                                .setTitle("Atenção !!!")
                                .setMessage("Selecione uma das alternativas!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        dialog.show();
                    }else {
                        // A wrong answer clears the choice, so the player can pick again.
                        op1 = op2 = op3 = op4 = false;
                        // The colors go back to black so that no answer still looks selected once
                        // the flags are cleared.
                        resOp1.setTextColor(Color.BLACK);
                        resOp2.setTextColor(Color.BLACK);
                        resOp3.setTextColor(Color.BLACK);
                        resOp4.setTextColor(Color.BLACK);
                        AlertDialog.Builder dialog = new AlertDialog.Builder(ProblemasActivity.this)
                                .setTitle("Atenção !!!")
                                .setMessage("Leia o problema e tente novamente!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        dialog.show();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Back opens AssuntosActivity with the level instead of doing the default action. Because
     * super is not called, this activity is not finished here.
     */
    @Override
    public void onBackPressed(){
        Intent intent = new Intent(ProblemasActivity.this, AssuntosActivity.class).putExtra("nivel", nivelBundle);
        startActivity(intent);
    }

    /**
     * One instance is attached to each of the four answer views, and it dispatches on the tapped
     * view's id. The ids are not in slot order: textView47 is slot 1, textView49 is slot 2,
     * textView48 is slot 3 and textView50 is slot 4. Tapping the answer that is already chosen
     * just sets the same flag and color again.
     */
    public class TextClick implements View.OnClickListener {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.textView47:
                   if(op2!= true&& op3!= true &&op4!= true) {
                       op1 = true;
                       resOp1.setTextColor(Color.RED);
                   }
                    break;
                case R.id.textView49:
                    if(op1!= true&& op3!= true &&op4!= true) {
                        op2 = true;
                        resOp2.setTextColor(Color.RED);
                    }
                    break;
                case R.id.textView48:
                    if(op2!= true&& op1!= true &&op4!= true) {
                        op3 = true;
                        resOp3.setTextColor(Color.RED);
                    }
                    break;
                case R.id.textView50:
                    if(op2!= true&& op3!= true &&op1!= true) {
                        resOp4.setTextColor(Color.RED);
                        op4 = true;
                    }
                    break;
            }
        }
    }

    /**
     * One problem: the picture resource name, the question text, the correct answer and three
     * wrong answers, all as strings. The answers are only shown and compared by slot, never parsed
     * as numbers.
     */
    public class Problema implements Serializable {
        String imagem,textProblema,resultado,resultErro1,resultErro2,resultErro3;

        public Problema(String imagem, String textProblema, String resultado, String resultErro1,String resultErro2, String resultErro3){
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
}
