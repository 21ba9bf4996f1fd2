/*
 * Asks one randomly chosen time-conversion question and checks the typed answer against its stored
 * result. onCreate fills converter with five question texts from string resources, each paired
 * with an answer string. It then picks op with getRandom and shows that question, and the verify
 * button reads the edit text and compares it with the answer. A correct answer and the right arrow
 * move on to MedidasActivity and the left arrow goes to HorasProblemasActivity; every move except
 * the menu button carries nivel.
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

public class HorasConverterActivity extends AppCompatActivity {
    /**
     * Index into converter, 0 to 4; the bound of 5 in getRandom equals the list size, so both must
     * change together.
     */
    int op;
    ArrayList<ConverterH> converter;

    int getRandom(){
        return new Random().nextInt(5);
    }

    int nivelBundle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horas_converter);

        //font
        Typeface timkid = Typeface.createFromAsset(getAssets(),  "fonts/TimKid.ttf");

        // Built inside onCreate because the question texts come from string resources, which need
        // a context; each entry pairs a question with its expected answer written as digits.
        converter = new ArrayList<ConverterH>() {
            {
                add(new ConverterH(getApplicationContext().getString(R.string.mhs1), "105"));
                add(new ConverterH(getApplicationContext().getString(R.string.mhs2), "3600"));
                add(new ConverterH(getApplicationContext().getString(R.string.mhs3), "168"));
                add(new ConverterH(getApplicationContext().getString(R.string.mhs4), "4"));
                add(new ConverterH(getApplicationContext().getString(R.string.mhs5), "5"));
            }
        };
        op = getRandom();

        //Recebe dados
        Bundle bundle = getIntent().getExtras();
        // Without extras, or without the "nivel" key, nivelBundle stays 0 and that 0 is what gets
        // forwarded.
        if (bundle != null) {
            nivelBundle = bundle.getInt("nivel");
        }

        TextView problema = findViewById(R.id.textView52);
        problema.setTypeface(timkid);
        problema.setText(converter.get(op).getProblema());

        Button menu = findViewById(R.id.button33);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HorasConverterActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        Button setaDireita = findViewById(R.id.button31);
        setaDireita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HorasConverterActivity.this, MedidasActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);
            }
        });

        Button setaEsquerda = findViewById(R.id.button30);
        setaEsquerda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HorasConverterActivity.this, HorasProblemasActivity.class).putExtra("nivel", nivelBundle);
                startActivity(intent);
            }
        });

        Button verificar = findViewById(R.id.button32);
        verificar.setTypeface(timkid);

        verificar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    EditText res = findViewById(R.id.editText2);
                    String result = res.getText().toString();
                    String r = converter.get(op).getResult();
                    // Plain string equality, so the typed text must match exactly: for an answer
                    // of "168", input " 168" or "0168" counts as wrong.
                    if (r.equals(result)) {
                        new AlertDialog.Builder(HorasConverterActivity.this)
                                .setTitle("Parabéns, você acertou !!!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(HorasConverterActivity.this, MedidasActivity.class).putExtra("nivel", nivelBundle);
                                        startActivity(intent);
                                    }
                                }).show();
                    } else if(result.isEmpty()){
                        new AlertDialog.Builder(HorasConverterActivity.this)
                                .setTitle("Preencha o campo vazio!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                }).show();
                    }
                    else {
                        new AlertDialog.Builder(HorasConverterActivity.this)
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

     /**
      * Holds one question and its answer; result is kept as text and compared as text, never
      * parsed.
      */
     public class ConverterH implements Serializable {
        String problema,result;

         public String getProblema() {
             return problema;
         }

         public String getResult() {
             return result;
         }

         public ConverterH(String problema, String result) {
             this.problema = problema;
             this.result = result;
         }
     }

     /**
      * Without a call to super, the back key does not just close this screen; it opens
      * AssuntosActivity and passes nivel along.
      */
     @Override
    public void onBackPressed(){
         Intent intent = new Intent(HorasConverterActivity.this, AssuntosActivity.class).putExtra("nivel",nivelBundle);
         startActivity(intent);
     }
}
