// Stand-in for NeoForge 21.1's IConfigSpec: a spec corrects a loaded file and takes its values.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec {
    /** Corrects missing or invalid entries and comments in place; true if anything changed. */
    boolean correct(CommentedConfig config);

    void acceptConfig(CommentedConfig config);
}
