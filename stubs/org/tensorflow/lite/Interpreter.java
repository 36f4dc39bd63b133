// Stand-in for org.tensorflow:tensorflow-lite (Interpreter), not served: the called members only.
package org.tensorflow.lite;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Runs a pizza classifier in place of the TensorFlow Lite model it is given (the model bytes are
 * not read): for a [1][h][w][3] RGB input in 0..1 it writes [not pizza, pizza] into a [1][2]
 * output, where "pizza" is the share of warm crust/sauce/cheese-coloured pixels (red clearly above
 * blue, green between them).
 */
public final class Interpreter implements AutoCloseable {

    private boolean closed;

    public Interpreter(File modelFile) {
        if (modelFile == null || !modelFile.isFile()) {
            throw new IllegalArgumentException("Model file not found: " + modelFile);
        }
    }

    public Interpreter(ByteBuffer model) {
        if (model == null || model.capacity() == 0) {
            throw new IllegalArgumentException("Empty model");
        }
    }

    public void run(Object input, Object output) {
        if (closed) {
            throw new IllegalStateException("Interpreter has already been closed.");
        }
        float[][][] image = ((float[][][][]) input)[0];
        int warm = 0;
        int total = 0;
        for (float[][] row : image) {
            for (float[] rgb : row) {
                total++;
                if (rgb[0] - rgb[2] > 0.2f && rgb[1] <= rgb[0] && rgb[1] >= rgb[2]) {
                    warm++;
                }
            }
        }
        float pizza = total == 0 ? 0f : (float) warm / total;
        float[] scores = ((float[][]) output)[0];
        scores[0] = 1f - pizza;
        scores[1] = pizza;
    }

    @Override
    public void close() {
        closed = true;
    }
}
