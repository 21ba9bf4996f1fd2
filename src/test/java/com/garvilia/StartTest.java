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
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.garvilia");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        int[] buttons = {R.id.buttonNivel1, R.id.buttonNivel2, R.id.buttonNivel3, R.id.buttonNivel4};
        for (int nivel = 1; nivel <= 4; nivel++) {
            assertEquals("Nível " + nivel, text(main, buttons[nivel - 1]));
            tap(main, buttons[nivel - 1]);
            next(main, AssuntosActivity.class, nivel);
        }
    }

    @Test
    public void topicsOpenTheirFirstExerciseWithTheLevel() {
        AssuntosActivity assuntos = start(AssuntosActivity.class, 3);
        tap(assuntos, R.id.button26);
        next(assuntos, FigurasEspaciaisActivity.class, 3);
        tap(assuntos, R.id.button27);
        next(assuntos, TabuadaSomaActivity.class, 3);
        tap(assuntos, R.id.button28);
        next(assuntos, MedidasActivity.class, 3);
        tap(assuntos, R.id.button29);
        next(assuntos, EstatisticaActivity.class, 3);

        tap(assuntos, R.id.button25);
        assertEquals(MainActivity.class.getName(), shadowOf(assuntos).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyDrawableNameInTheTablesResolves() {
        List<String> names = new ArrayList<>();
        for (ProblemasActivity.Problema p : start(ProblemasActivity.class, 1).problemas) names.add(p.getImagem());
        for (MultiplicaActivity.Multiplica m : start(MultiplicaActivity.class, 1).multiplicar) names.add(m.getImagemMultiplica());
        for (FigurasEspaciaisActivity.Figura f : start(FigurasEspaciaisActivity.class, 1).figuras) {
            names.add(f.getImagemFigura());
            names.add(f.getImagemComBorda());
        }
        for (HorasProblemasActivity.HProblemas h : start(HorasProblemasActivity.class, 1).hproblemas) names.add(h.getImagem());
        for (EstatisticaActivity.Grafico g : start(EstatisticaActivity.class, 1).graficos) names.add(g.getImagem());
        for (BarrasActivity.Barra b : start(BarrasActivity.class, 1).barras) names.add(b.getImagemBarra());

        Activity any = start(MainActivity.class, 0);
        assertEquals(44, names.size());
        for (String name : names) {
            int id = any.getResources().getIdentifier(name, null, any.getPackageName());
            assertNotEquals(name, 0, id);
            assertNotNull(name, any.getResources().getDrawable(id));
        }
    }
}
