/*
 * Tests the arithmetic screens: addition, times table, word problems, picture multiplication and
 * division. Each test computes the right answer from the numbers a screen shows or from its public
 * table at index op, enters or taps it, and checks the dialog and the next screen with the level
 * kept. Wrong, empty or locked answers are checked for their warnings. The screen that follows or
 * precedes an exercise is checked at several levels, since it changes with the level.
 */
package com.garvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.TextView;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OperacoesTest extends ScreenTest {

    @Test
    public void additionChecksTheTypedSum() {
        TabuadaSomaActivity soma = start(TabuadaSomaActivity.class, 2);
        // The sum is read back from the two operand views, so the test holds for any pair drawn.
        assertEquals("+", text(soma, R.id.textView14));
        int sum = Integer.parseInt(text(soma, R.id.textView13)) + Integer.parseInt(text(soma, R.id.textView15));
        type(soma, R.id.editTextResul, String.valueOf(sum));
        tap(soma, R.id.button10);
        assertEquals(ACERTOU, title());
        ok();
        next(soma, TabuadaActivity.class, 2);
    }

    @Test
    public void additionWarnsOnAWrongSumAndItsLeftArrowFollowsTheLevel() {
        TabuadaSomaActivity soma = start(TabuadaSomaActivity.class, 2);
        int sum = Integer.parseInt(text(soma, R.id.textView13)) + Integer.parseInt(text(soma, R.id.textView15));
        // An empty answer is checked silently: no dialog is shown.
        type(soma, R.id.editTextResul, "");
        tap(soma, R.id.button10);
        assertNull("an empty field shows nothing", ShadowDialog.getLatestDialog());
        type(soma, R.id.editTextResul, String.valueOf(sum + 1));
        tap(soma, R.id.button10);
        assertEquals(ATENCAO, title());
        assertEquals("Verifique os números e tente novamente!", message());

        // The left arrow goes back to comparison at level 4, to division at level 3 and to word
        // problems at level 1.
        int[] levels = {4, 3, 1};
        Class<?>[] before = {CompararActivity.class, DividirActivity.class, ProblemasActivity.class};
        for (int i = 0; i < levels.length; i++) {
            TabuadaSomaActivity screen = start(TabuadaSomaActivity.class, levels[i]);
            tap(screen, R.id.button8);
            next(screen, before[i], levels[i]);
        }
    }

    @Test
    public void timesTableChecksTheProductAndRetriesFromTheErrorScreen() {
        TabuadaActivity tabuada = start(TabuadaActivity.class, 2);
        assertEquals("x", text(tabuada, R.id.textViewOperacao));
        int product = Integer.parseInt(text(tabuada, R.id.textViewNum1)) * Integer.parseInt(text(tabuada, R.id.textViewNum2));
        type(tabuada, R.id.editTextResult, String.valueOf(product));
        tap(tabuada, R.id.button3);
        assertEquals(ACERTOU, title());
        ok();
        next(tabuada, ProblemasActivity.class, 2);

        // The same screen is used again after OK: a product one too high opens
        // ErroTabuadaActivity, whose button reopens the times table at level 2.
        type(tabuada, R.id.editTextResult, String.valueOf(product + 1));
        tap(tabuada, R.id.button3);
        ErroTabuadaActivity erro = follow(next(tabuada, ErroTabuadaActivity.class, 2), ErroTabuadaActivity.class);
        tap(erro, R.id.buttonVoltarTabuada);
        next(erro, TabuadaActivity.class, 2);
    }

    /** Taps the option that shows the stored answer of the problem drawn, for every problem. */
    @Test
    public void wordProblemsAcceptTheOptionThatHoldsTheAnswer() {
        // Option views in slot order; the ids are not in numeric order, so slot 1 is textView49
        // and slot 2 is textView48.
        int[] options = {R.id.textView47, R.id.textView49, R.id.textView48, R.id.textView50};
        Set<Integer> seen = new HashSet<>();
        // Up to 500 starts at level 3 to see all ten problems.
        for (int tries = 0; seen.size() < 10 && tries < 500; tries++) {
            ProblemasActivity problemas = start(ProblemasActivity.class, 3);
            ProblemasActivity.Problema problema = problemas.problemas.get(problemas.op);
            assertEquals(problema.getTextProblema(), text(problemas, R.id.textView45));
            int answer = -1;
            // The slot is found by matching text rather than assumed, so the next assertion checks
            // where the screen places each answer.
            for (int i = 0; i < 4; i++) {
                if (text(problemas, options[i]).equals(problema.getResultado())) answer = i;
            }
            // Problems 0–2 answer in slot 0, 3–5 in slot 1 and 6–9 in slot 2, e.g. op 7 in
            // textView48.
            assertEquals("slot of problem " + problemas.op, problemas.op < 3 ? 0 : problemas.op < 6 ? 1 : 2, answer);
            tap(problemas, options[answer]);
            assertEquals(Color.RED, ((TextView) problemas.findViewById(options[answer])).getCurrentTextColor());
            tap(problemas, R.id.button24);
            assertEquals(ACERTOU, title());
            ok();
            // At level 3 a right answer leads on to picture multiplication; at level 2 it leads to
            // addition.
            next(problemas, MultiplicaActivity.class, 3);
            seen.add(problemas.op);
        }
        assertEquals(10, seen.size());
    }

    @Test
    public void wordProblemsAskForAChoiceLockTheFirstTapUntilCheckedAndGoOnByLevel() {
        ProblemasActivity problemas = start(ProblemasActivity.class, 2);
        tap(problemas, R.id.button24);
        assertEquals("Selecione uma das alternativas!", message());

        // Option 4 never holds the answer; the right option tapped after it changes nothing.
        tap(problemas, R.id.textView50);
        // The right option for the drawn problem, by the same slot rule.
        int right = problemas.op < 3 ? R.id.textView47 : problemas.op < 6 ? R.id.textView49 : R.id.textView48;
        tap(problemas, right);
        tap(problemas, R.id.button24);
        assertEquals(ATENCAO, title());
        assertEquals("Leia o problema e tente novamente!", message());
        ok();
        assertEquals(Color.BLACK, ((TextView) problemas.findViewById(R.id.textView50)).getCurrentTextColor());
        tap(problemas, right);
        tap(problemas, R.id.button24);
        assertEquals(ACERTOU, title());

        ProblemasActivity low = start(ProblemasActivity.class, 2);
        int lowRight = low.op < 3 ? R.id.textView47 : low.op < 6 ? R.id.textView49 : R.id.textView48;
        tap(low, lowRight);
        tap(low, R.id.button24);
        ok();
        next(low, TabuadaSomaActivity.class, 2);
    }

    @Test
    public void pictureMultiplicationTakesTheFactorsInEitherOrder() {
        MultiplicaActivity multiplica = start(MultiplicaActivity.class, 3);
        MultiplicaActivity.Multiplica m = multiplica.multiplicar.get(multiplica.op);
        // The factors are typed swapped, M2 in the first field, to show either order is accepted.
        type(multiplica, R.id.editText4, m.getM2());
        type(multiplica, R.id.editText5, m.getM1());
        tap(multiplica, R.id.button45);
        assertEquals(ACERTOU, title());
        ok();
        next(multiplica, DividirActivity.class, 3);
    }

    @Test
    public void pictureMultiplicationAsksToFillBothFieldsAndWarnsOnAWrongPair() {
        MultiplicaActivity multiplica = start(MultiplicaActivity.class, 2);
        MultiplicaActivity.Multiplica m = multiplica.multiplicar.get(multiplica.op);
        // With one field left empty the screen asks to fill both; 9 in both is then expected to be
        // a wrong pair for the drawn picture.
        type(multiplica, R.id.editText4, "9");
        tap(multiplica, R.id.button45);
        assertEquals("Preencha os campos vazios!", message());
        type(multiplica, R.id.editText5, "9");
        tap(multiplica, R.id.button45);
        assertEquals("Observe a imagem e tente novamente!", message());

        type(multiplica, R.id.editText4, m.getM1());
        type(multiplica, R.id.editText5, m.getM2());
        tap(multiplica, R.id.button45);
        ok();
        // At level 2 a right multiplication goes on to addition, at level 3 to division.
        next(multiplica, TabuadaSomaActivity.class, 2);
    }

    @Test
    public void divisionChecksTheBlank() {
        DividirActivity dividir = start(DividirActivity.class, 4);
        // One of the five division fields shows "???", and blank rebuilds it from the other four.
        type(dividir, R.id.editText3, blank(text(dividir, R.id.textView61), text(dividir, R.id.textView63),
                text(dividir, R.id.textView64), text(dividir, R.id.textView65), text(dividir, R.id.textView67)));
        tap(dividir, R.id.button41);
        assertEquals(ACERTOU, title());
        ok();
        // At level 4 division leads on to the pizza; at level 3 it returns to addition.
        next(dividir, PizzaActivity.class, 4);
    }

    @Test
    public void everyDivisionRowAgreesAndWrongOrEmptyAnswersWarn() {
        DividirActivity dividir = start(DividirActivity.class, 3);
        // Every row of the table is checked, not only the one drawn, so a stored answer must agree
        // with its own numbers in each row.
        for (DividirActivity.Dividir d : dividir.dividindo) {
            assertEquals(d.getResposta(), blank(d.getDividendo(), d.getDivisor(), d.getQuociente(), d.getSubt(), d.getResto()));
        }
        tap(dividir, R.id.button41);
        assertEquals("Preencha o campo vazio!", message());
        type(dividir, R.id.editText3, "999");
        tap(dividir, R.id.button41);
        assertEquals("Verifique os valores e tente novamente!", message());

        type(dividir, R.id.editText3, dividir.dividindo.get(dividir.op).getResposta());
        tap(dividir, R.id.button41);
        ok();
        next(dividir, TabuadaSomaActivity.class, 3);
    }

    /** Works out the field shown as "???" from the others: dividend = divisor × quotient + remainder, product = divisor × quotient. */
    private static String blank(String dividendo, String divisor, String quociente, String subt, String resto) {
        // A missing dividend is product plus remainder: divisor 4, quotient 5 and remainder 3 give
        // 20 + 3 = 23.
        if (dividendo.equals("???")) return String.valueOf(Integer.parseInt(subt) + Integer.parseInt(resto));
        // A missing divisor is the product divided by the quotient, 20 / 5 = 4; the quotient is
        // found the same way from the divisor.
        if (divisor.equals("???")) return String.valueOf(Integer.parseInt(subt) / Integer.parseInt(quociente));
        if (quociente.equals("???")) return String.valueOf(Integer.parseInt(subt) / Integer.parseInt(divisor));
        if (subt.equals("???")) return String.valueOf(Integer.parseInt(divisor) * Integer.parseInt(quociente));
        // Otherwise the remainder is missing: dividend minus product, 23 − 20 = 3.
        return String.valueOf(Integer.parseInt(dividendo) - Integer.parseInt(subt));
    }
}
