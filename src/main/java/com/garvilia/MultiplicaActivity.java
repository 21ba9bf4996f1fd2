/*
 * Shows one picture picked at random from a fixed list of five entries and checks the two factors
 * the user types against that entry's pair, accepting either order. The index op is chosen once in
 * onCreate and read again by the verify handler, so the check always uses the entry whose picture
 * is on screen. The menu, arrow and back actions each start another activity and pass the "nivel"
 * extra along. The right arrow and the success dialog pick DividirActivity when nivel is 3 or more
 * and TabuadaSomaActivity otherwise.
 */
package com.garvilia;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

public class MultiplicaActivity extends AppCompatActivity {
    /**
     * The following fields are written in onCreate or by the verify click and shared with the
     * anonymous listeners below.
     */
    ImageView multi;
    String rM1, rM2;
    String image;
    int nivelBundle,op;
    ArrayList<Multiplica> multiplicar;

    /**
     * nextInt(5) yields 0 to 4, one index per entry added to multiplicar; entries added past five
     * can never be chosen unless this bound grows with them.
     */
    public int getRandom() {
        return new Random().nextInt(5);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiplica);
        Bundle bundle = getIntent().getExtras();
        // Without extras nivelBundle stays 0, so both level checks below fall to the
        // TabuadaSomaActivity branch.
        if (bundle != null) {
            nivelBundle = bundle.getInt("nivel");
        }
        Typeface timKid = Typeface.createFromAsset(getAssets(), "fonts/TimKid.ttf");
        // List order matters because op indexes it; each entry pairs a drawable name with the two
        // factors the picture shows.
        multiplicar = new ArrayList<Multiplica>(){{
            add(new Multiplica("@drawable/violao","4","4"));
            add(new Multiplica("@drawable/pipas","3","4"));
            add(new Multiplica("@drawable/pao","3","6"));
            add(new Multiplica("@drawable/carros","2","5"));
            add(new Multiplica("@drawable/bolas","3","4"));
        }};
        op = getRandom();
        multi = findViewById(R.id.imageView3);
        image = multiplicar.get(op).getImagemMultiplica();
        // getIdentifier turns the "@drawable/name" string into a resource id, so every image
        // string in the list must name an existing drawable for getDrawable to succeed.
        int imageId = getResources().getIdentifier(image,null,getPackageName());
        Drawable draw = getResources().getDrawable(imageId);
        multi.setImageDrawable(draw);

        TextView texto = findViewById(R.id.textView68);
        texto.setTypeface(timKid);

        TextView operador = findViewById(R.id.textView69);
        operador.setText("x");
        operador.setTypeface(timKid);

        Button menu = findViewById(R.id.button42);
        menu.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                // Each navigation intent carries nivel so the next screen keeps the same level.
                Intent intent = new Intent(MultiplicaActivity.this, MainActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);
            }
        });
        Button setaEsquerda = findViewById(R.id.button43);
        setaEsquerda.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(MultiplicaActivity.this, ProblemasActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);
            }
        });
        final Button setaDireita = findViewById(R.id.button44);
        setaDireita.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Level 3 and above continues to division; lower levels go to
                    // TabuadaSomaActivity instead.
                    if (nivelBundle >= 3) {
                        Intent intent = new Intent(MultiplicaActivity.this, DividirActivity.class).putExtra("nivel", nivelBundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MultiplicaActivity.this, TabuadaSomaActivity.class).putExtra("nivel", nivelBundle);
                        startActivity(intent);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        Button verifica = findViewById(R.id.button45);
        verifica.setTypeface(timKid);
        verifica.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                final EditText resultM1 = findViewById(R.id.editText4);
                final EditText resultM2 = findViewById(R.id.editText5);
                // Inputs are compared as raw strings, so for the entry ("3", "6") the answer "6"
                // and "3" is accepted, while " 3" or "03" is not.
                String res1 = resultM1.getText().toString();
                rM1=multiplicar.get(op).getM1();
                String res2 = resultM2.getText().toString();
                rM2=multiplicar.get(op).getM2();
                try {
                    // Both orders are checked because multiplication is commutative; a correct
                    // answer opens a dialog whose OK button moves on using the same level rule as
                    // the right arrow.
                    if((res1.equals(rM1) && res2.equals(rM2)) || (res1.equals(rM2)&& res2.equals(rM1))) {
                        new AlertDialog.Builder(MultiplicaActivity.this)
                                .setTitle("Parabéns, você acertou !!!")
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                                try {
                                                    if (nivelBundle >= 3) {
                                                        Intent intent = new Intent(MultiplicaActivity.this, DividirActivity.class).putExtra("nivel", nivelBundle);
                                                        startActivity(intent);
                                                    } else {
                                                        Intent intent = new Intent(MultiplicaActivity.this, TabuadaSomaActivity.class).putExtra("nivel", nivelBundle);
                                                        startActivity(intent);
                                                    }
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                        }).show();
                    } else if(!res1.isEmpty() && !res2.isEmpty()){
                        new AlertDialog.Builder(MultiplicaActivity.this)
                                .setTitle("Atenção !!!")
                                .setMessage("Observe a imagem e tente novamente!")
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                               dialog.cancel();
                                            }
                                        }).show();
                    }else{
                        new AlertDialog.Builder(MultiplicaActivity.this)
                                .setTitle("Atenção !!!")
                                .setMessage("Preencha os campos vazios!")
                                .setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        }).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Inner class holding one exercise: the drawable name and the two factors as strings, read
     * back through the getters.
     */
    public class Multiplica implements Serializable {

        String m1;
        String m2;
        String imagemMultiplica;


        /**
         * Argument order is image first, then the two factors, matching the list built in
         * onCreate.
         */
        public Multiplica(String imagemMultiplica, String m1, String m2) {
            this.imagemMultiplica = imagemMultiplica;
            this.m1 = m1;
            this.m2 = m2;


        }

        public String getM1() {
            return m1;
        }


        public String getM2() {
            return m2;
        }

        public String getImagemMultiplica() {
            return imagemMultiplica;
        }
    }

    /**
     * super is not called, so this activity is not finished; AssuntosActivity is started on top of
     * it with the current level.
     */
    public void onBackPressed(){
        Intent intent = new Intent(this, AssuntosActivity.class).putExtra("nivel", nivelBundle);
        startActivity(intent);
    }
}
