/*
 * Collects FFmpeg arguments in call order through a chainable addArgument, then returns them as an
 * array for execution or as a printable command line.
 */
package unnamed;

import java.util.ArrayList;

public class FfmpegCommand {

    private ArrayList<String> arguments = new ArrayList<>();

    public FfmpegCommand addArgument(String resourcePath) {
        arguments.add(resourcePath);
        return this;
    }

    public String[] getArguments() {
        return arguments.toArray(new String[arguments.size()]);
    }

    @Override
    public String toString() {
        // The "ffmpeg" prefix appears only in toString; getArguments holds just the added
        // arguments.
        StringBuilder sb = new StringBuilder("ffmpeg");
        for (String arg : arguments) {
            sb.append(" ").append(arg);
        }
        return sb.toString();
    }
}
