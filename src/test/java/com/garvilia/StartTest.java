/*
 * Tests the way into the exercises and the links between screens. The launcher intent must resolve
 * to MainActivity, its four buttons must open the topics at their level, and each topic must open
 * its first exercise. Every exercise's arrows, menu and back key must go where expected with level
 * 4 kept. It also looks up every image name stored in the activities' tables with
 * Resources.getIdentifier, the call that ShadowResourceNames patches.
 */
package com.garvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends ScreenTest {

    @Test
    public void launcherPicksTheLevelAndOpensTheTopics() {
        // The launch intent comes from the package manager, so this also checks that MainActivity
        // is the screen the package launches with.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.garvilia");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        int[] buttons = {R.id.buttonNivel1, R.id.buttonNivel2, R.id.buttonNivel3, R.id.buttonNivel4};
        for (int nivel = 1; nivel <= 4; nivel++) {
            // Button n must read "Nível n", matching the level it sends.
            assertEquals("Nível " + nivel, text(main, buttons[nivel - 1]));
            tap(main, buttons[nivel - 1]);
            next(main, AssuntosActivity.class, nivel);
        }
    }

    @Test
    public void topicsOpenTheirFirstExerciseWithTheLevel() {
        AssuntosActivity assuntos = start(AssuntosActivity.class, 3);
        // Buttons 26 to 29 open the first exercise of the four topics: figures, operations,
        // measures and statistics.
        tap(assuntos, R.id.button26);
        next(assuntos, FigurasEspaciaisActivity.class, 3);
        tap(assuntos, R.id.button27);
        next(assuntos, TabuadaSomaActivity.class, 3);
        tap(assuntos, R.id.button28);
        next(assuntos, MedidasActivity.class, 3);
        tap(assuntos, R.id.button29);
        next(assuntos, EstatisticaActivity.class, 3);

        // button25 returns to the launcher, which takes no level, so only the class is checked.
        tap(assuntos, R.id.button25);
        assertEquals(MainActivity.class.getName(), shadowOf(assuntos).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyDrawableNameInTheTablesResolves() {
        List<String> names = new ArrayList<>();
        // Each screen is started here only to reach its public table, whose image names are
        // gathered.
        for (ProblemasActivity.Problema p : start(ProblemasActivity.class, 1).problemas) names.add(p.getImagem());
        for (MultiplicaActivity.Multiplica m : start(MultiplicaActivity.class, 1).multiplicar) names.add(m.getImagemMultiplica());
        for (FigurasEspaciaisActivity.Figura f : start(FigurasEspaciaisActivity.class, 1).figuras) {
            names.add(f.getImagemFigura());
            names.add(f.getImagemComBorda());
        }
        for (HorasProblemasActivity.HProblemas h : start(HorasProblemasActivity.class, 1).hproblemas) names.add(h.getImagem());
        for (EstatisticaActivity.Grafico g : start(EstatisticaActivity.class, 1).graficos) names.add(g.getImagem());
        for (BarrasActivity.Barra b : start(BarrasActivity.class, 1).barras) names.add(b.getImagemBarra());

        // Level 0 is passed only because start needs one; MainActivity reads no extra.
        Activity any = start(MainActivity.class, 0);
        // Forty-four is the total over the six tables, with each figure giving two names, so
        // adding or removing a row changes it.
        assertEquals(44, names.size());
        for (String name : names) {
            // With defType null the name must carry its own type; a result of 0 means no such
            // resource.
            int id = any.getResources().getIdentifier(name, null, any.getPackageName());
            assertNotEquals(name, 0, id);
            assertNotNull(name, any.getResources().getDrawable(id));
        }
    }

    /** Each exercise's arrows and menu, and back to the topics with the level, at level 4. */
    @Test
    public void everyExerciseHasItsArrowsMenuAndBack() {
        // Each row holds the screen, its left arrow and where it leads, its right arrow and where
        // it leads, and its menu button. The statistics and figures screens lead back to
        // themselves, so their arrows start the same screen again.
        Object[][] screens = {
                {TabuadaSomaActivity.class, R.id.button8, CompararActivity.class, R.id.button9, TabuadaActivity.class, R.id.button7},
                {TabuadaActivity.class, R.id.button4, TabuadaSomaActivity.class, R.id.button5, ProblemasActivity.class, R.id.button6},
                {ProblemasActivity.class, R.id.button22, TabuadaActivity.class, R.id.button23, MultiplicaActivity.class, R.id.button21},
                {MultiplicaActivity.class, R.id.button43, ProblemasActivity.class, R.id.button44, DividirActivity.class, R.id.button42},
                {DividirActivity.class, R.id.button39, MultiplicaActivity.class, R.id.button40, PizzaActivity.class, R.id.button38},
                {PizzaActivity.class, R.id.buttonSetaEsquerda, DividirActivity.class, R.id.buttonSetaDireita, BarrasActivity.class, R.id.buttonMenu},
                {BarrasActivity.class, R.id.button2, PizzaActivity.class, R.id.button, CompararActivity.class, R.id.button20},
                {CompararActivity.class, R.id.button12, BarrasActivity.class, R.id.button13, TabuadaSomaActivity.class, R.id.button11},
                {MedidasActivity.class, R.id.button53, HorasConverterActivity.class, R.id.button54, HorasProblemasActivity.class, R.id.button47},
                {HorasProblemasActivity.class, R.id.button35, MedidasActivity.class, R.id.button36, HorasConverterActivity.class, R.id.button34},
                {HorasConverterActivity.class, R.id.button30, HorasProblemasActivity.class, R.id.button31, MedidasActivity.class, R.id.button33},
                {EstatisticaActivity.class, R.id.button51, EstatisticaActivity.class, R.id.button52, EstatisticaActivity.class, R.id.button50},
                {FigurasEspaciaisActivity.class, R.id.button17, FigurasEspaciaisActivity.class, R.id.button18, FigurasEspaciaisActivity.class, R.id.button16},
        };
        for (Object[] row : screens) {
            // The cast lets the generic start accept a class read from an Object row.
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<Activity>) row[0], 4);
            tap(screen, (Integer) row[1]);
            next(screen, (Class<?>) row[2], 4);
            tap(screen, (Integer) row[3]);
            next(screen, (Class<?>) row[4], 4);
            tap(screen, (Integer) row[5]);
            // The menu goes to the launcher and is checked only by class, since it carries no
            // level.
            assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // The back key must start AssuntosActivity with level 4.
            screen.onBackPressed();
            next(screen, AssuntosActivity.class, 4);
        }
    }
}
