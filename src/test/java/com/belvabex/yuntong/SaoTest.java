/*
 * Tests the QR scanner. SAO.sao opens SaoActivity with its camera running. An all-white frame
 * decodes to nothing and the scanner stays open. A frame carrying an encoded QR code sends its
 * text as sendSao and finishes the screen. A refused camera permission finishes the scanner at
 * once.
 */
package com.belvabex.yuntong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SaoTest {
    @Test
    public void qrCodeInAPreviewFrameIsSentToJSAndClosesTheScanner() throws Exception {
        StartTest.start();
        Activity scanner = StartTest.call(true, "SAO.sao");
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Sized like an NV21 frame: width×height luminance bytes plus half as many for colour, so
        // 640×480 needs 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        shadowOf(camera).invokePreviewCallback(frame);
        assertFalse(scanner.isFinishing());
        assertEquals(Collections.emptyList(), RCTDeviceEventEmitter.events);

        BitMatrix code = new QRCodeWriter().encode("hello 1", BarcodeFormat.QR_CODE, size.width, size.height);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luminance plane is written, one byte per pixel in row order, dark
                // modules as 0 and light ones as 255, which is what the scanner reads.
                frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        assertEquals(Arrays.asList("sendSao hello 1"), RCTDeviceEventEmitter.events);
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void refusedCameraClosesTheScanner() throws Exception {
        StartTest.start();
        assertTrue(StartTest.call(false, "SAO.sao").isFinishing());
    }
}
