// Stand-in for NeoForge 21.1.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec {
	boolean correct(CommentedConfig config);
	void acceptConfig(CommentedConfig config);
}
