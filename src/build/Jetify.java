// Build tool: rewrites the android.support references of the support-library AARs given as arguments
// (in place) to androidx, with Jetifier's default mapping. Run by the pom before the AARs are exploded.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Each argument is handled on its own, and a marker file beside an AAR makes later runs skip it,
 * so the build can call this tool repeatedly without reprocessing.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        for (String arg : args) {
            File aar = new File(arg);
            File marker = new File(aar.getPath() + ".jetified");
            if (marker.exists()) continue;
            // The processor writes to a sibling "jetified-<name>" file, and the move then replaces
            // the input AAR with it.
            File out = new File(aar.getParentFile(), "jetified-" + aar.getName());
            processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // The marker is created only after the move succeeds, so a run that fails partway
            // leaves no marker and that AAR is redone next time.
            Files.createFile(marker.toPath());
        }
    }
}
