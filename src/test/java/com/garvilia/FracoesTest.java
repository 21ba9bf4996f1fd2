/*
 * Drives the fraction exercises (pizza slices, fraction bars and comparison) through the shared
 * ScreenTest helpers. Each test starts a screen at a level, works out the answer at test time from
 * what the screen shows or from the activity's public fields i1 and i2, and enters it. It then
 * checks the dialog title or message and the next screen started with the same level. Because
 * answers are computed rather than fixed, the tests hold whatever values are drawn.
 */
package com.garvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.DragEvent;
import android.view.View;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class FracoesTest extends ScreenTest {
    /**
     * Slice views in layout order; the pizza tests press the first numerador of them, so a
     * numerator shown above eight would run past this table.
     */
    private static final int[] SLICES = {R.id.textView, R.id.textView2, R.id.textView3, R.id.textView4,
            R.id.textView5, R.id.textView6, R.id.textView7, R.id.textView8};

    @Test
    public void pizzaTakesAsManySlicesAsTheNumeratorAndDropsThem() {
        PizzaActivity pizza = start(PizzaActivity.class, 4);
        // The numerator shown in textViewFracao sets how many slices are taken, e.g. "3" means
        // three.
        int numerador = Integer.parseInt(text(pizza, R.id.textViewFracao));
        View drop = pizza.findViewById(R.id.removePizza);
        for (int i = 0; i < numerador; i++) {
            View slice = pizza.findViewById(SLICES[i]);
            longPress(pizza, slice);
            // dropOf builds the drop with the slice as its local state and hands it straight to
            // the removal area, ending the drag the long press began; the next assertion shows the
            // slice is detached from the pizza.
            drop.dispatchDragEvent(dropOf(slice));
            assertNull("a dropped slice leaves the pizza", slice.getParent());
        }
        tap(pizza, R.id.buttonVerificaPizza);
        assertEquals(ACERTOU, title());
        ok();
        next(pizza, BarrasActivity.class, 4);
    }

    @Test
    public void pizzaCountsAHiddenSliceOnceAndRetriesFromTheErrorScreen() {
        PizzaActivity pizza = start(PizzaActivity.class, 3);
        int numerador = Integer.parseInt(text(pizza, R.id.textViewFracao));
        View first = pizza.findViewById(SLICES[0]);
        // The first long press hides the slice. The second press on it must not count twice,
        // because the check still passes after exactly numerador distinct slices are pressed.
        longPress(pizza, first);
        assertEquals(View.INVISIBLE, first.getVisibility());
        longPress(pizza, first);
        for (int i = 1; i < numerador; i++) longPress(pizza, pizza.findViewById(SLICES[i]));
        tap(pizza, R.id.buttonVerificaPizza);
        assertEquals(ACERTOU, title());

        // A fresh pizza checked with no slice taken goes to ErroActivity, whose back button
        // reopens the pizza at the same level.
        PizzaActivity none = start(PizzaActivity.class, 3);
        tap(none, R.id.buttonVerificaPizza);
        ErroActivity erro = follow(next(none, ErroActivity.class, 3), ErroActivity.class);
        tap(erro, R.id.buttonVoltarErro);
        next(erro, PizzaActivity.class, 3);
    }

    @Test
    public void barsTakeTheSumOfTheirNumerators() {
        BarrasActivity barras = start(BarrasActivity.class, 4);
        // Each bar's numerator is its drawn index plus one, so i1 = 1 and i2 = 2 give 2 + 3 = 5 as
        // the sum to type.
        type(barras, R.id.editText, String.valueOf(barras.i1 + 1 + barras.i2 + 1));
        tap(barras, R.id.bVerificarBarras);
        assertEquals(ACERTOU, title());
        ok();
        next(barras, CompararActivity.class, 4);
    }

    @Test
    public void barsShowTheirDrawnImagesAndWarnOnAWrongSum() {
        // Index k of this table is the picture drawn for bar index k, the same index read from i1
        // and i2.
        int[] ret = {R.drawable.ret1, R.drawable.ret2, R.drawable.ret3, R.drawable.ret4, R.drawable.ret5};
        BarrasActivity barras = start(BarrasActivity.class, 2);
        assertEquals(ret[barras.i1], shadowOf(barras.findViewById(R.id.textView29).getBackground()).getCreatedFromResId());
        assertEquals(ret[barras.i2], shadowOf(barras.findViewById(R.id.textView31).getBackground()).getCreatedFromResId());
        // i1 + i2 + 3 is one more than the right sum (i1 + 1) + (i2 + 1), so this answer is wrong
        // for any draw.
        type(barras, R.id.editText, String.valueOf(barras.i1 + barras.i2 + 3));
        tap(barras, R.id.bVerificarBarras);
        assertEquals(ATENCAO, title());
        assertEquals("Verifique as frações representadas e tente novamente!", message());
    }

    /** The sign that holds between the two fractions shown, by cross-multiplying. */
    private static int trueSign(CompararActivity comparar) {
        // Cross-multiplying keeps the comparison in integers. For 1/2 against 2/3, left = 1 × 3 =
        // 3 and right = 2 × 2 = 4, so left < right picks textViewMenor.
        int left = Integer.parseInt(text(comparar, R.id.textView18)) * Integer.parseInt(text(comparar, R.id.textView21));
        int right = Integer.parseInt(text(comparar, R.id.textView19)) * Integer.parseInt(text(comparar, R.id.textView16));
        return left > right ? R.id.textViewMaior : left < right ? R.id.textViewMenor : R.id.textViewIgual;
    }

    @Test
    public void comparingTakesTheTrueSign() {
        CompararActivity comparar = start(CompararActivity.class, 2);
        int sign = trueSign(comparar);
        tap(comparar, sign);
        // Tapping a sign copies its symbol into the blank between the fractions, textView22.
        assertEquals(sign == R.id.textViewMaior ? ">" : sign == R.id.textViewMenor ? "<" : "=", text(comparar, R.id.textView22));
        tap(comparar, R.id.button14);
        assertEquals(ACERTOU, title());
        ok();
        next(comparar, TabuadaSomaActivity.class, 2);
    }

    @Test
    public void comparingLocksTheFirstSignSendsWrongOrNoneToTheErrorScreenAndTakesEqualForEqualFractions() {
        CompararActivity none = start(CompararActivity.class, 4);
        tap(none, R.id.button14);
        // Checking with no sign chosen goes to ErroCompararActivity, whose button15 reopens the
        // comparison at level 4.
        ErroCompararActivity erro = follow(next(none, ErroCompararActivity.class, 4), ErroCompararActivity.class);
        tap(erro, R.id.button15);
        next(erro, CompararActivity.class, 4);

        CompararActivity comparar = start(CompararActivity.class, 4);
        int sign = trueSign(comparar);
        // Any sign other than the true one: maior becomes menor, and both menor and igual become
        // maior.
        int wrong = sign == R.id.textViewMaior ? R.id.textViewMenor : R.id.textViewMaior;
        tap(comparar, wrong);
        // The second tap leaves the first sign in place, so the wrong symbol stays in the blank.
        tap(comparar, sign);
        assertEquals(text(comparar, wrong), text(comparar, R.id.textView22));
        tap(comparar, R.id.button14);
        next(comparar, ErroCompararActivity.class, 4);

        // Equal fractions with other terms, such as 1/2 and 4/8.
        for (int tries = 0; tries < 2000; tries++) {
            // Equal fractions come up only on some draws, so up to 2000 screens are started.
            // Skipping equal numerators rules out identical fractions, since equal numerators with
            // equal cross products mean equal denominators too, so a pass shows the equal sign is
            // judged by value.
            CompararActivity screen = start(CompararActivity.class, 4);
            String n1 = text(screen, R.id.textView18), n2 = text(screen, R.id.textView19);
            int l = Integer.parseInt(n1) * Integer.parseInt(text(screen, R.id.textView21));
            int r = Integer.parseInt(n2) * Integer.parseInt(text(screen, R.id.textView16));
            if (l != r || n1.equals(n2)) continue;
            tap(screen, R.id.textViewIgual);
            tap(screen, R.id.button14);
            assertEquals(ACERTOU, title());
            return;
        }
        throw new AssertionError("no equal fractions drawn");
    }

    /** The drop of a dragged slice, as the drag that its long press started would deliver it. */
    private static DragEvent dropOf(View slice) {
        // DragEvent offers no public constructor, so ReflectionHelpers creates it and sets its
        // private action and local state directly.
        DragEvent drop = ReflectionHelpers.callConstructor(DragEvent.class);
        ReflectionHelpers.setField(drop, "mAction", DragEvent.ACTION_DROP);
        ReflectionHelpers.setField(drop, "mLocalState", slice);
        return drop;
    }
}
