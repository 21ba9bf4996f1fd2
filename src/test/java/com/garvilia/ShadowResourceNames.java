package com.garvilia;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Patch of the test host, registered in robolectric.properties. Android's resource-name parser
 * drops a leading '@', so getIdentifier("@drawable/name", null, package) finds the drawable on a
 * device; Robolectric's port of that parser keeps the '@' and answers 0. This shadow drops it as
 * Android does and hands the name on to Robolectric's own lookup.
 */
@Implements(Resources.class)
public class ShadowResourceNames extends ShadowResources {
    @RealObject
    Resources resources;

    @Implementation
    protected int getIdentifier(String name, String defType, String defPackage) {
        String androidName = name.startsWith("@") ? name.substring(1) : name;
        return reflector(ResourcesReflector.class, resources).getIdentifier(androidName, defType, defPackage);
    }

    @ForType(Resources.class)
    interface ResourcesReflector {
        @Direct
        int getIdentifier(String name, String defType, String defPackage);
    }
}
