package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes with ZXing.
 */
public class QrCodeUtils {

    /**
     * Encodes content as a width by height QR code bitmap.
     *
     * @param characterSet    the text encoding, such as "utf-8"; empty leaves ZXing's default
     * @param errorCorrection "L", "M", "Q" or "H"; empty leaves ZXing's default (L)
     * @param margin          the quiet zone in modules, such as "3"; empty leaves ZXing's default
     * @param colorBlack      the colour of the dark modules
     * @param colorWhite      the colour of the light modules
     * @param logo            drawn in the middle when not null
     * @param logoPercent     the logo's width as a percentage of the code's width
     * @return the code, or null when the content cannot be encoded
     */
    public static Bitmap createQrCode(String content, int width, int height, String characterSet,
                                      String errorCorrection, String margin, int colorBlack, int colorWhite,
                                      Bitmap logo, float logoPercent) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        if (!TextUtils.isEmpty(characterSet)) {
            hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        }
        if (!TextUtils.isEmpty(errorCorrection)) {
            // Must be exactly an enum name such as "M". Any other text throws
            // IllegalArgumentException here, outside the try below.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(errorCorrection));
        }
        if (!TextUtils.isEmpty(margin)) {
            hints.put(EncodeHintType.MARGIN, margin);
        }

        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }

        // Pixels are row-major: with width 200, module (x 3, y 2) goes to index 2 * 200 + 3 = 403.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        if (logo != null) {
            // Multiplying before dividing keeps precision. Width 500 at 20 percent gives 100. A 60
            // by 40 logo then gets height 100 * 40 / 60 = 66, left 200 and top 217.
            int logoWidth = (int) (width * logoPercent / 100f);
            int logoHeight = logoWidth * logo.getHeight() / logo.getWidth();
            int left = (width - logoWidth) / 2;
            int top = (height - logoHeight) / 2;
            // The logo covers modules, so readers rely on error correction to recover them; a
            // larger logo needs a higher level.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
        }
        return bitmap;
    }
}
