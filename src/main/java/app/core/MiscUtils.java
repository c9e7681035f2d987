package app.core;

import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class MiscUtils {
    public static Font createFont(int i, File file, int j) {
        try {
            return Font.createFont(i, file);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static Pattern compilePattern(String string, int n) {
        return Pattern.compile(string);
    }

    public static InetAddress getInetAddress(String string, int n) throws UnknownHostException {
        return InetAddress.getByName(string);
    }

    public static double applyMathFunction(double value, short n) {
        switch (n) {
            case 1: {
                return Math.ceil(value);
            }
            case 6: {
                return Math.cos(value);
            }
            case 9: {
                return Math.sin(value);
            }
            case 14: {
                return Math.floor(value);
            }
            case 20: {
                return Math.toRadians(value);
            }
            case 31: {
                return Math.sqrt(value);
            }
            case 57: {
                return Math.toDegrees(value);
            }
        }
        return Math.abs(value);
    }

    public static void pauseFor(long n) {
        try {
            try {
                ObfuscatedStrings.sleep(n, (char) '\u0000');
            } catch (Exception exception) {
            }
            try {
                return;
            } catch (HttpPostRequestDecoder.EndOfDataDecoderException e) {
                throw ExceptionHelper.wrap(e);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void deleteFile(Path path, int n) throws IOException {
        Files.delete(path);
    }

    public static BufferedImage readImage(InputStream inputStream, short s) throws IOException {
        return ImageIO.read(inputStream);
    }

    public static ThreadLocalRandom getRandom(int n) {
        return ThreadLocalRandom.current();
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
