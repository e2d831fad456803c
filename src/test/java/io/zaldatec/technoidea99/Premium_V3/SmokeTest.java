package io.zaldatec.technoidea99.Premium_V3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void packageName() {
        assertEquals("io.zaldatec.technoidea99.Premium_V3", RuntimeEnvironment.getApplication().getPackageName());
    }
}
