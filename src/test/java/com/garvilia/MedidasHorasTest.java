/*
 * Tests the measures and time screens: a typed measure answer, a multiple-choice time problem and
 * a typed time conversion. Each test reads the expected answer from the activity's public table at
 * its drawn index op, enters it, and checks the dialog and the next screen with the level kept.
 * Where the draw matters, the screen is started many times and the distinct op values are gathered
 * to show which part of the table a level reaches, and arrow targets are checked at more than one
 * level.
 */
package com.garvilia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MedidasHorasTest extends ScreenTest {
    private static final int[] OPTIONS = {R.id.textView55, R.id.textView56, R.id.textView57, R.id.textView58};

    /** The option that shows the answer: problems 0 and 1 in the first, 2 in the second, the rest in the third. */
    private static int answer(HorasProblemasActivity horas) {
        // For example op 4 maps to index 2, textView57; OPTIONS[3] is never returned.
        return OPTIONS[horas.op < 2 ? 0 : horas.op == 2 ? 1 : 2];
    }

    @Test
    public void measuresCheckTheTypedAnswer() {
        MedidasActivity medidas = start(MedidasActivity.class, 4);
        MedidasActivity.Medida medida = medidas.medidas.get(medidas.op);
        assertEquals(medida.getTexto(), text(medidas, R.id.textView75));
        type(medidas, R.id.editText7, medida.getResultado());
        tap(medidas, R.id.button55);
        assertEquals(ACERTOU, title());
        ok();
        next(medidas, HorasProblemasActivity.class, 4);
    }

    @Test
    public void measuresDrawByLevelWarnAndTheLeftArrowFollowsTheLevel() {
        // Level 1 draws only measure 0, level 2 measures 0–2, level 3 0–3 and level 4 0–4: each
        // level uses a prefix of the table of the size in drawn.
        int[] levels = {1, 2, 3, 4};
        int[] drawn = {1, 3, 4, 5};
        for (int i = 0; i < levels.length; i++) {
            Set<Integer> seen = new HashSet<>();
            // Sixty starts per level make it very likely that every index comes up. The count of
            // distinct values together with the largest one proves the range is exactly 0 to
            // drawn[i] − 1.
            for (int tries = 0; tries < 60; tries++) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedidasActivity.class).putExtra("nivel", levels[i]);
                // op is already set once create() has run, so this lighter build is enough to
                // sample it.
                seen.add(Robolectric.buildActivity(MedidasActivity.class, intent).create().get().op);
            }
            assertEquals("level " + levels[i], drawn[i], seen.size());
            assertEquals(drawn[i] - 1, (int) seen.stream().max(Integer::compare).get());
        }

        MedidasActivity medidas = start(MedidasActivity.class, 3);
        tap(medidas, R.id.button55);
        assertEquals("Preencha o campo vazio!", title());
        // The test counts on 7 not being the answer to any measure drawn at level 3.
        type(medidas, R.id.editText7, "7");
        tap(medidas, R.id.button55);
        assertEquals("Leia com atenção e tente novamente!", title());
        // The left arrow's target depends on the level: HorasConverterActivity at level 3,
        // HorasProblemasActivity at level 2.
        tap(medidas, R.id.button53);
        next(medidas, HorasConverterActivity.class, 3);
        MedidasActivity low = start(MedidasActivity.class, 2);
        tap(low, R.id.button53);
        next(low, HorasProblemasActivity.class, 2);
    }

    @Test
    public void timeProblemsTakeTheOptionThatHoldsEveryAnswer() {
        Set<Integer> seen = new HashSet<>();
        // Up to 300 starts at level 3 to see all five time problems.
        for (int tries = 0; seen.size() < 5 && tries < 300; tries++) {
            HorasProblemasActivity horas = start(HorasProblemasActivity.class, 3);
            HorasProblemasActivity.HProblemas problema = horas.hproblemas.get(horas.op);
            assertEquals(problema.getTextProblema(), text(horas, R.id.textView53));
            assertEquals(problema.getResultado(), text(horas, answer(horas)));
            tap(horas, answer(horas));
            tap(horas, R.id.button37);
            assertEquals(ACERTOU, title());
            ok();
            next(horas, HorasConverterActivity.class, 3);
            seen.add(horas.op);
        }
        assertEquals(5, seen.size());
    }

    @Test
    public void timeProblemsAskForAChoiceKeepTheFirstMarkUntilCheckedAndGoOnByLevel() {
        HorasProblemasActivity horas = start(HorasProblemasActivity.class, 2);
        tap(horas, R.id.button37);
        assertEquals("Selecione uma das alternativas!", title());

        tap(horas, OPTIONS[3]);
        tap(horas, answer(horas));
        // The first choice stays red after the right option is tapped, so the mark stays locked
        // until the check.
        assertEquals(Color.RED, ((TextView) horas.findViewById(OPTIONS[3])).getCurrentTextColor());
        tap(horas, R.id.button37);
        assertEquals(ATENCAO, title());
        assertEquals("Leia o problema e tente novamente!", message());
        ok();
        assertEquals(Color.BLACK, ((TextView) horas.findViewById(OPTIONS[3])).getCurrentTextColor());
        tap(horas, answer(horas));
        tap(horas, R.id.button37);
        assertEquals(ACERTOU, title());

        // At level 2 a right answer leads on to MedidasActivity, while at level 3 it leads to
        // HorasConverterActivity.
        HorasProblemasActivity low = start(HorasProblemasActivity.class, 2);
        tap(low, answer(low));
        tap(low, R.id.button37);
        ok();
        next(low, MedidasActivity.class, 2);
    }

    @Test
    public void timeConversionChecksTheTypedAnswer() {
        HorasConverterActivity converter = start(HorasConverterActivity.class, 3);
        HorasConverterActivity.ConverterH pergunta = converter.converter.get(converter.op);
        assertEquals(pergunta.getProblema(), text(converter, R.id.textView52));
        type(converter, R.id.editText2, pergunta.getResult());
        tap(converter, R.id.button32);
        assertEquals(ACERTOU, title());
        ok();
        next(converter, MedidasActivity.class, 3);
    }

    @Test
    public void timeConversionWarnsOnEmptyAndWrongAnswers() {
        HorasConverterActivity converter = start(HorasConverterActivity.class, 3);
        tap(converter, R.id.button32);
        assertEquals("Preencha o campo vazio!", title());
        // The test counts on 1 not being the answer to any conversion drawn at level 3.
        type(converter, R.id.editText2, "1");
        tap(converter, R.id.button32);
        assertEquals("Leia com atenção e tente novamente!", title());
    }
}
