/*
 * Tests the solid-figures and statistics screens by finding the right answer from what is shown or
 * from the activity's public table and index op, tapping it and checking the dialog. Loops restart
 * a screen until every figure (five) or every chart (nine) has come up, so the whole table is
 * covered. A cap on tries makes a value that never comes up fail the final size check instead of
 * looping forever.
 */
package com.garvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class GeometriaEstatisticaTest extends ScreenTest {
    /**
     * FIGURES, BORDERS and LABELS share one index: figure k is drawn with FIGURES[k], named by
     * LABELS[k] and, once chosen, framed with BORDERS[k].
     */
    private static final int[] FIGURES = {R.drawable.prisma, R.drawable.piramide, R.drawable.cilindro, R.drawable.cone, R.drawable.prismapentagonal};
    private static final int[] BORDERS = {R.drawable.prismaborda, R.drawable.piramideborda, R.drawable.cilindroborda, R.drawable.coneborda,
            R.drawable.prismapentagonalborda};
    private static final int[] LABELS = {R.id.textView24, R.id.textView25, R.id.textView26, R.id.textView27, R.id.textView28};
    private static final int[] OPTIONS = {R.id.textView71, R.id.textView72, R.id.textView73, R.id.textView74};

    /** The figure drawn, read off the picture shown. */
    private static int figureShown(FigurasEspaciaisActivity screen) {
        // The figure is known by the resource id Robolectric records for the image's drawable,
        // then matched to its index in FIGURES.
        int shown = shadowOf(((ImageView) screen.findViewById(R.id.imageViewFigura)).getDrawable()).getCreatedFromResId();
        for (int i = 0; i < FIGURES.length; i++) if (FIGURES[i] == shown) return i;
        throw new AssertionError("no figure shown");
    }

    @Test
    public void figuresTakeTheNameOfEveryFigureShown() {
        Set<Integer> seen = new HashSet<>();
        // Up to 300 starts to see all five figures; one that never appears leaves seen short and
        // fails the assertion after the loop.
        for (int tries = 0; seen.size() < 5 && tries < 300; tries++) {
            FigurasEspaciaisActivity figuras = start(FigurasEspaciaisActivity.class, 1);
            int figure = figureShown(figuras);
            tap(figuras, LABELS[figure]);
            assertEquals(BORDERS[figure], shadowOf(figuras.findViewById(LABELS[figure]).getBackground()).getCreatedFromResId());
            tap(figuras, R.id.button19);
            assertEquals(ACERTOU, title());
            ok();
            next(figuras, FigurasEspaciaisActivity.class, 1);
            seen.add(figure);
        }
        assertEquals(5, seen.size());
    }

    @Test
    public void figuresAskForAChoiceAndKeepTheFirstLabelChosen() {
        FigurasEspaciaisActivity figuras = start(FigurasEspaciaisActivity.class, 1);
        tap(figuras, R.id.button19);
        assertEquals("Selecione uma das alternativas!", message());

        int figure = figureShown(figuras);
        // (figure + 1) % 5 always names a different label, with figure 4 wrapping to label 0.
        int wrong = (figure + 1) % 5;
        tap(figuras, LABELS[wrong]);
        // This second tap is ignored: the right label gets no border while the first choice keeps
        // its own.
        tap(figuras, LABELS[figure]);
        assertNull(figuras.findViewById(LABELS[figure]).getBackground());
        assertEquals(BORDERS[wrong], shadowOf(figuras.findViewById(LABELS[wrong]).getBackground()).getCreatedFromResId());
        tap(figuras, R.id.button19);
        assertEquals(ATENCAO, title());
        assertEquals("Verifique a figura e tente novamente!", message());

        // After the warning, the child can choose again.
        ok();
        // Pressing OK on the warning clears the border from the wrong choice, so a new choice can
        // be taken.
        assertNull(figuras.findViewById(LABELS[wrong]).getBackground());
        tap(figuras, LABELS[figure]);
        tap(figuras, R.id.button19);
        assertEquals(ACERTOU, title());
    }

    @Test
    public void statisticsTakeTheOptionThatHoldsEveryAnswer() {
        Set<Integer> seen = new HashSet<>();
        for (int tries = 0; seen.size() < 9 && tries < 500; tries++) {
            EstatisticaActivity estatistica = start(EstatisticaActivity.class, 2);
            EstatisticaActivity.Grafico grafico = estatistica.graficos.get(estatistica.op);
            assertEquals(grafico.getTexto(), text(estatistica, R.id.textView70));
            // Charts 0–2 keep their answer in the first option, 3–5 in the second and 6–8 in the
            // third; op 4 gives slot 1.
            int slot = estatistica.op < 3 ? 0 : estatistica.op < 6 ? 1 : 2;
            assertEquals(grafico.getResultado(), text(estatistica, OPTIONS[slot]));
            tap(estatistica, OPTIONS[slot]);
            // A chosen option turns red; after a wrong check and OK it is back to black.
            assertEquals(Color.RED, ((TextView) estatistica.findViewById(OPTIONS[slot])).getCurrentTextColor());
            tap(estatistica, R.id.button46);
            assertEquals(ACERTOU, title());
            ok();
            next(estatistica, EstatisticaActivity.class, 2);
            seen.add(estatistica.op);
        }
        assertEquals(9, seen.size());
    }

    @Test
    public void statisticsAskForAChoiceAndLockAWrongOneUntilChecked() {
        EstatisticaActivity estatistica = start(EstatisticaActivity.class, 2);
        tap(estatistica, R.id.button46);
        // On this screen the prompt to choose is the dialog's title, whereas the figures screen
        // puts it in the message.
        assertEquals("Selecione uma das alternativas!", title());

        int right = OPTIONS[estatistica.op < 3 ? 0 : estatistica.op < 6 ? 1 : 2];
        // The fourth option is never a slot picked above, so choosing it first and the right one
        // after still fails the check.
        tap(estatistica, OPTIONS[3]);
        tap(estatistica, right);
        tap(estatistica, R.id.button46);
        assertEquals(ATENCAO, title());
        assertEquals("Leia o problema e tente novamente!", message());

        ok();
        assertEquals(Color.BLACK, ((TextView) estatistica.findViewById(OPTIONS[3])).getCurrentTextColor());
        tap(estatistica, right);
        tap(estatistica, R.id.button46);
        assertEquals(ACERTOU, title());
    }
}
