/*
 * Shows one of five solid-figure drawings picked at random and lets the child tag it by tapping
 * one of five name labels, then checks the choice. onCreate builds the figure list, draws index
 * ind from getRandom and loads that figure's drawable. TextClick sets one of five boolean flags
 * and outlines the tapped label, and the verify button compares the set flag against ind. The list
 * order ties each index to a flag and a label: 0 prisma/textView24, 1 piramide/textView25, 2
 * cilindro/textView26, 3 cone/textView27, 4 prismapentagonal/textView28. Correct answers and both
 * arrows restart this activity with the same nivel, which picks a new figure.
 */
package com.garvilia;

import android.content.DialogInterface;
import android.content.Intent;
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

public class FigurasEspaciaisActivity extends AppCompatActivity {
    /**
     * Filled in onCreate; the position of each entry must keep the order that the flags, labels
     * and the verify checks rely on.
     */
    ArrayList<Figura> figuras;
    /**
     * Index of the figure on screen, 0 to 4, fixed for the life of this instance.
     */
    int ind;
    ImageView figura;
    /**
     * Resource name of the last drawable looked up. onCreate stores the plain figure here and
     * TextClick overwrites it with a bordered one; it is only read right after each assignment.
     */
    String image;
    /**
     * Level received under the "nivel" extra and forwarded on every navigation except the menu
     * button; it stays 0 when the activity starts with no extras or without that key.
     */
    int nivelBundle;
    /**
     * Selection flags, one per label. TextClick lets at most one be true, and the verify button
     * clears them all after a wrong answer.
     */
    boolean piramide=false;
    boolean prisma=false;
    boolean cilindro=false;
    boolean cone=false;
    boolean prismapentagonal=false;

    /**
     * The bound 5 matches the five entries added to figuras, so the result is always a valid index
     * 0 to 4; changing the list size needs this bound changed too.
     */
    public int getRandom(){
        return new Random().nextInt(5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_figuras_espaciais);

        //Recebe dados
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            nivelBundle = bundle.getInt("nivel");
        }
        //fonts
        Typeface timkid = Typeface.createFromAsset(getAssets(),  "fonts/TimKid.ttf");
        TextView figuraplana = findViewById(R.id.textView23);
        figuraplana.setTypeface(timkid);
        Button menu = findViewById(R.id.button16);
        menu.setTypeface(timkid);

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FigurasEspaciaisActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // Both arrows start a fresh copy of this activity carrying nivel; the new instance draws
        // its own random figure, so either arrow just moves to another figure.
        Button setaEsquerda = findViewById(R.id.button17);
        setaEsquerda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FigurasEspaciaisActivity.this, FigurasEspaciaisActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);
            }
        });

        Button setaDireita = findViewById(R.id.button18);
        setaDireita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FigurasEspaciaisActivity.this, FigurasEspaciaisActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);
            }
        });

        // Setando Formas
        figuras = new ArrayList<Figura>(){{
            add(new Figura("@drawable/prisma","@drawable/prismaborda"));
            add(new Figura("@drawable/piramide", "@drawable/piramideborda"));
            add(new Figura("@drawable/cilindro", "@drawable/cilindroborda"));
            add(new Figura("@drawable/cone", "@drawable/coneborda"));
            add(new Figura("@drawable/prismapentagonal", "@drawable/prismapentagonalborda"));
        }} ;

        // Must run after figuras is filled, since the next lines read figuras.get(ind).
        ind = getRandom();

        this.figura = findViewById(R.id.imageViewFigura);
        this.image = this.figuras.get(ind).getImagemFigura();
        // The stored string is passed as the full resource name with no default type and resolved
        // against this app's package. getIdentifier returns 0 for an unknown name, and getDrawable
        // then throws Resources.NotFoundException, so every name in figuras must match a drawable.
        int d = getResources().getIdentifier(this.image,null,getPackageName());
        Drawable draw = getResources().getDrawable(d);
        this.figura.setImageDrawable(draw);

        // Each label gets its own TextClick instance; the handler tells them apart by view id, so
        // these ids must match the ones tested in TextClick.
        findViewById(R.id.textView24).setOnClickListener(new TextClick());
        findViewById(R.id.textView25).setOnClickListener(new TextClick());
        findViewById(R.id.textView26).setOnClickListener(new TextClick());
        findViewById(R.id.textView27).setOnClickListener(new TextClick());
        findViewById(R.id.textView28).setOnClickListener(new TextClick());


        Button verificarFigPlanas = findViewById(R.id.button19);
        verificarFigPlanas.setTypeface(timkid);
        verificarFigPlanas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Success needs the flag that belongs to the shown index: with ind 2 only cilindro
                // passes this chain, and a set prisma falls through to the wrong-answer branch.
                if((ind==0) && (prisma)){
                    new AlertDialog.Builder(FigurasEspaciaisActivity.this)
                            .setTitle("Parabéns, você acertou !!!")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    // Restarting with nivel gives the next round a new random
                                    // figure; the flags need no reset here because the new
                                    // instance starts with all of them false.
                                    Intent intent = new Intent(FigurasEspaciaisActivity.this, FigurasEspaciaisActivity.class).putExtra("nivel", nivelBundle);
                                    startActivity(intent);

                                }
                            }).show();
                }
                else if((ind == 1) && piramide){
                    new AlertDialog.Builder(FigurasEspaciaisActivity.this)
                            .setTitle("Parabéns, você acertou !!!")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(FigurasEspaciaisActivity.this, FigurasEspaciaisActivity.class).putExtra("nivel", nivelBundle);
                                    startActivity(intent);

                                }
                            }).show();
                }
                else if((ind == 2) && cilindro){
                    new AlertDialog.Builder(FigurasEspaciaisActivity.this)
                            .setTitle("Parabéns, você acertou !!!")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(FigurasEspaciaisActivity.this, FigurasEspaciaisActivity.class).putExtra("nivel", nivelBundle);
                                    startActivity(intent);

                                }
                            }).show();
                }
                else if((ind == 3) && cone){
                    new AlertDialog.Builder(FigurasEspaciaisActivity.this)
                            .setTitle("Parabéns, você acertou !!!")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(FigurasEspaciaisActivity.this, FigurasEspaciaisActivity.class).putExtra("nivel", nivelBundle);
                                    startActivity(intent);

                                }
                            }).show();
                }
                else if((ind == 4) && prismapentagonal){
                    new AlertDialog.Builder(FigurasEspaciaisActivity.this)
                            .setTitle("Parabéns, você acertou !!!")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(FigurasEspaciaisActivity.this, FigurasEspaciaisActivity.class).putExtra("nivel", nivelBundle);
                                    startActivity(intent);

                                }
                            }).show();
                }
                else if((prisma) || (piramide) || (cilindro) || cone || prismapentagonal){
                    // A wrong label is cleared, so the child can choose again.
                    piramide = prisma = cilindro = cone = prismapentagonal = false;
                    findViewById(R.id.textView24).setBackground(null);
                    findViewById(R.id.textView25).setBackground(null);
                    findViewById(R.id.textView26).setBackground(null);
                    findViewById(R.id.textView27).setBackground(null);
                    findViewById(R.id.textView28).setBackground(null);
                    new AlertDialog.Builder(FigurasEspaciaisActivity.this)
                                .setTitle("Atenção !!!")
                                .setMessage("Verifique a figura e tente novamente!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    // A wrong answer keeps the current figure.
                                    dialog.cancel();
                                }
                        }).show();
                }
                else{
                    new AlertDialog.Builder(FigurasEspaciaisActivity.this)
                            .setTitle("Atenção !!!")
                            .setMessage("Selecione uma das alternativas!")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * Pairs the plain drawable name shown in the image view with the bordered drawable name used
     * as a label background once that label is chosen.
     */
    public class Figura implements Serializable {
        String imagemFigura,imagemComBorda;

        public Figura(String imagem, String imagemBorda) {
            this.imagemFigura = imagem;
            this.imagemComBorda = imagemBorda;
        }

        public String getImagemFigura() {
            return imagemFigura;
        }

        public String getImagemComBorda() {
            return this.imagemComBorda;
        }
    }

    /**
     * Super is not called, so the back key does not just close this screen; it opens
     * AssuntosActivity with nivel instead.
     */
    @Override
    public void onBackPressed(){
        Intent intent = new Intent(FigurasEspaciaisActivity.this, AssuntosActivity.class).putExtra("nivel", nivelBundle);
        startActivity(intent);
    }

    public class TextClick implements View.OnClickListener{
        /**
         * setBackground needs API 16, which is the level this annotation names.
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.textView24){
                // A label can be selected only while no other flag is set, so at most one flag is
                // ever true. The first choice stands until the verify button finds it wrong.
                if((!piramide) && (!cilindro) && (!cone) && (!prismapentagonal)){
                    prisma = true;
                    // The label is outlined with the bordered drawable of the figure at the same
                    // index as its flag, here index 0.
                    image = figuras.get(0).getImagemComBorda();
                    int d = getResources().getIdentifier(image,null,getPackageName());
                    Drawable draw = getResources().getDrawable(d);
                    v.setBackground(draw);
                }

            }
            else if(v.getId() == R.id.textView25){
                // Each check leaves out the label's own flag, so tapping the chosen label again
                // passes and simply repeats the same assignment and background.
                if((!prisma) && (!cilindro) && (!cone) && (!prismapentagonal)){
                    piramide = true;
                    image = figuras.get(1).getImagemComBorda();
                    int d = getResources().getIdentifier(image,null,getPackageName());
                    Drawable draw = getResources().getDrawable(d);
                    v.setBackground(draw);
                }

            }
            else if(v.getId() == R.id.textView26){
                if((!prisma) && (!piramide) && (!cone) && (!prismapentagonal)){
                    cilindro = true;
                    image = figuras.get(2).getImagemComBorda();
                    int d = getResources().getIdentifier(image,null,getPackageName());
                    Drawable draw = getResources().getDrawable(d);
                    v.setBackground(draw);
                }

            }
            else if(v.getId() == R.id.textView27){
                if((!prisma) && (!cilindro) && (!piramide) && (!prismapentagonal)){
                    cone = true;
                    image = figuras.get(3).getImagemComBorda();
                    int d = getResources().getIdentifier(image,null,getPackageName());
                    Drawable draw = getResources().getDrawable(d);
                    v.setBackground(draw);
                }


            }
            else if(v.getId() == R.id.textView28){
                 if((!prisma) && (!cilindro) && (!cone) && (!piramide)){
                    prismapentagonal = true;
                    image = figuras.get(4).getImagemComBorda();
                    int d = getResources().getIdentifier(image,null,getPackageName());
                    Drawable draw = getResources().getDrawable(d);
                    v.setBackground(draw);
                }
            }
        }
    }
}
