// Stand-in for the game's part of loading the mod: finds it, builds the buses, registers, loads config and data, makes worlds.
package host;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.*;
import com.mojang.serialization.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.BiFunction;
import java.util.stream.Stream;

import mezz.jei.api.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.locale.Language;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.flat.FlatLevelSource;
import net.minecraft.world.level.levelgen.placement.*;
import net.minecraft.world.level.levelgen.presets.WorldPreset;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.world.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.registries.*;

public final class Launcher {
	public static final ResourceLocation PEACEFUL_PRESET = ResourceLocation.fromNamespaceAndPath("slutilits", "peaceful");
	private static final String NORMAL_OVERWORLD = "{\"type\":\"minecraft:overworld\",\"generator\":{\"type\":\"minecraft:noise\","
			+ "\"settings\":\"minecraft:overworld\",\"biome_source\":{\"type\":\"minecraft:multi_noise\",\"preset\":\"minecraft:overworld\"}}}";
	public static ModContainer container;
	public static Path gameDir;
	private static final List<Class<?>> jeiPlugins = new ArrayList<>();
	private static final List<RecipeHolder<?>> recipes = new ArrayList<>();
	private static final Map<ResourceLocation, JsonObject> dimensions = new TreeMap<>();

	private Launcher() {}

	/** Loads the mod once per process, as the game does at start; later calls return at once. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static synchronized void boot(Path dir, Dist dist) throws Exception {
		if (container != null) return;
		gameDir = dir;
		FMLLoader.setDist(dist);
		Stream.of(Items.AIR, EntityType.ZOMBIE, PlacementModifierType.COUNT, NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS).count();
		// The mod: its id from its mods.toml, its @Mod, subscriber and JEI plugin classes from the same root.
		ClassLoader cl = Launcher.class.getClassLoader();
		URL toml = cl.getResource("META-INF/neoforge.mods.toml");
		if (toml == null) fail("No META-INF/neoforge.mods.toml on the class path");
		String modId;
		try (Reader r = new InputStreamReader(toml.openStream())) {
			modId = new TomlParser().parse(r).<List<Config>>get("mods").get(0).get("modId");
		}
		IEventBus modBus = BusBuilder.builder().build();
		container = new ModContainer(modId);
		Class<?> modClass = null;
		List<Class<?>> subscribers = new ArrayList<>();
		Path root = path(toml).getParent().getParent();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
				Class<?> c = Class.forName(root.relativize(f).toString().replace('/', '.').replace(".class", ""), false, cl);
				if (c.getAnnotation(Mod.class) != null && c.getAnnotation(Mod.class).value().equals(modId)) modClass = c;
				if (c.getAnnotation(EventBusSubscriber.class) != null) subscribers.add(c);
				if (c.getAnnotation(JeiPlugin.class) != null) jeiPlugins.add(c);
			}
		}
		if (modClass == null) fail("No @Mod(\"" + modId + "\") class");
		modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
		for (Class<?> c : subscribers) {
			EventBusSubscriber s = c.getAnnotation(EventBusSubscriber.class);
			if (List.of(s.value()).contains(dist)) (s.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
		}
		// Registry events: blocks, then items, then the rest.
		List<ResourceKey> keys = new ArrayList<>(List.of(Registries.BLOCK, Registries.ITEM));
		BuiltInRegistries.all().keySet().stream().filter(k -> !keys.contains(k)).forEach(keys::add);
		for (ResourceKey k : keys) modBus.post(new RegisterEvent(k, reg(k)));
		loadConfigs();
		if (dist == Dist.CLIENT) {
			modBus.post(new RegisterMenuScreensEvent());
			modBus.post(new EntityRenderersEvent.RegisterRenderers());
			modBus.post(new RegisterColorHandlersEvent.Item(Minecraft.getInstance().getItemColors(), new BlockColors()));
		}
		loadData();
	}

	/** Reads each config file, writing it with defaults and comments when missing or invalid. */
	public static void loadConfigs() {
		// Every config is read from config/ at boot, whereas NeoForge reads SERVER-type configs
		// per world from that world's serverconfig folder.
		for (ModConfig config : container.getConfigs()) {
			Path file = configPath(config);
			try (CommentedFileConfig cfg = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build()) {
				file.getParent().toFile().mkdirs();
				boolean missing = !Files.exists(file);
				if (!missing) cfg.load();
				if (config.getSpec().correct(cfg) || missing) cfg.save();
				config.getSpec().acceptConfig(cfg);
			}
		}
	}

	public static Path configPath(ModConfig config) { return gameDir.resolve("config").resolve(config.getFileName()); }

	private static Path path(URL url) throws Exception {
		URI uri = url.toURI();
		if (uri.getScheme().equals("jar")) try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException ignored) {}
		return Path.of(uri);
	}

	/** Every JSON file under data/ or assets/ on the class path, by its path below that folder. */
	private static Map<String, JsonElement> resources(String top) throws Exception {
		Map<String, JsonElement> out = new TreeMap<>();
		for (URL url : Collections.list(Launcher.class.getClassLoader().getResources(top))) {
			Path root = path(url);
			try (Stream<Path> files = Files.walk(root)) {
				for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".json"))::iterator)
					try (Reader r = Files.newBufferedReader(f)) { out.put(root.relativize(f).toString(), JsonParser.parseReader(r)); }
			}
		}
		return out;
	}

	/** The files of one kind of data by id (data/<ns>/<kind>/<path>.json). */
	private static Map<ResourceLocation, JsonElement> data(Map<String, JsonElement> all, String kind) {
		Map<ResourceLocation, JsonElement> out = new LinkedHashMap<>();
		all.forEach((p, json) -> {
			String ns = p.substring(0, p.indexOf('/')), rest = p.substring(ns.length() + 1);
			if (rest.startsWith(kind + "/")) out.put(ResourceLocation.fromNamespaceAndPath(ns, rest.substring(kind.length() + 1, rest.length() - 5)), json);
		});
		return out;
	}

	/** Registers each file of a kind, made by the given function; a file that doesn't decode stops the start. */
	private static <T> void load(Map<String, JsonElement> all, String kind, ResourceKey<? extends Registry<T>> key, BiFunction<ResourceLocation, JsonObject, T> make) {
		data(all, kind).forEach((id, j) -> reg(key).register(id, make.apply(id, j.getAsJsonObject())));
	}

	private static <T> T decode(Codec<T> codec, ResourceLocation id, JsonElement json) {
		DataResult<T> r = codec.parse(JsonOps.INSTANCE, json);
		return r.errorMessage().isPresent() ? fail("Couldn't parse " + id + ": " + r.errorMessage().get()) : r.getOrThrow();
	}

	private static <T> T fail(String message) { throw new IllegalStateException(message); }

	private static <T> Registry<T> reg(ResourceKey<? extends Registry<T>> key) { return BuiltInRegistries.registry(key); }

	private static <T> Holder<T> holder(ResourceKey<? extends Registry<T>> key, JsonElement id) {
		return reg(key).getHolderOrThrow(ResourceKey.create(key, ResourceLocation.parse(id.getAsString())));
	}

	private static void loadData() throws Exception {
		Map<String, String> lang = new HashMap<>();
		resources("assets").forEach((p, json) -> {
			if (p.endsWith("/lang/en_us.json")) json.getAsJsonObject().entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
		});
		Language.getInstance().putAll(lang);
		Map<String, JsonElement> all = resources("data");
		// Only min_y and height are read; the game decodes every dimension type field and rejects
		// a file that lacks a required one.
		load(all, "dimension_type", Registries.DIMENSION_TYPE, (id, j) -> new DimensionType(j.get("min_y").getAsInt(), j.get("height").getAsInt()));
		load(all, "worldgen/placed_feature", Registries.PLACED_FEATURE, (id, j) -> decode(PlacedFeature.DIRECT_CODEC, id, j));
		load(all, "worldgen/biome", Registries.BIOME, (id, j) -> biome(j));
		// Reads only sea_level and supplies 63 when it is absent; the game's codec requires
		// sea_level among many other fields.
		load(all, "worldgen/noise_settings", Registries.NOISE_SETTINGS, (id, j) -> new NoiseGeneratorSettings(j.has("sea_level") ? j.get("sea_level").getAsInt() : 63));
		load(all, "worldgen/structure", Registries.STRUCTURE, (id, j) -> decode(Structure.DIRECT_CODEC, id, j));
		load(all, "worldgen/world_preset", Registries.WORLD_PRESET, (id, j) -> new WorldPreset(j.getAsJsonObject("dimensions")));
		Tags.load(data(all, "tags"));
		load(all, "neoforge/biome_modifier", NeoForgeRegistries.Keys.BIOME_MODIFIERS, (id, j) -> decode(BiomeModifier.DIRECT_CODEC, id, j));
		load(all, "neoforge/structure_modifier", NeoForgeRegistries.Keys.STRUCTURE_MODIFIERS, (id, j) -> decode(StructureModifier.DIRECT_CODEC, id, j));
		List<BiomeModifier> bms = reg(NeoForgeRegistries.Keys.BIOME_MODIFIERS).holders().map(Holder::value).toList();
		// Each biome gets the modifiers once, at boot; NeoForge applies them as each server
		// starts.
		reg(Registries.BIOME).holders().forEach(h -> h.value().modifiableBiomeInfo().applyBiomeModifiers(h, bms, RegistryAccess.INSTANCE));
		List<StructureModifier> sms = reg(NeoForgeRegistries.Keys.STRUCTURE_MODIFIERS).holders().map(Holder::value).toList();
		reg(Registries.STRUCTURE).holders().forEach(h -> h.value().modifiableStructureInfo().applyStructureModifiers(h, sms));
		// A recipe that fails to decode stops the start, whereas the game's recipe manager logs
		// such a recipe and skips it.
		data(all, "recipe").forEach((id, j) -> recipes.add(new RecipeHolder<>(id, decode(Recipe.CODEC, id, j))));
		data(all, "dimension").forEach((id, j) -> {
			generator(j.getAsJsonObject());
			dimensions.put(id, j.getAsJsonObject());
		});
		// Fires once at boot; the game fires it each time tags load.
		NeoForge.EVENT_BUS.post(new TagsUpdatedEvent(RegistryAccess.INSTANCE, false, false));
	}

	/** A biome's features per step, spawners per category and spawn costs. */
	private static Biome biome(JsonObject j) {
		List<List<Holder<PlacedFeature>>> features = new ArrayList<>();
		j.getAsJsonArray("features").forEach(step -> {
			List<Holder<PlacedFeature>> list = new ArrayList<>();
			step.getAsJsonArray().forEach(id -> list.add(holder(Registries.PLACED_FEATURE, id)));
			features.add(list);
		});
		Map<MobCategory, List<MobSpawnSettings.SpawnerData>> spawners = new HashMap<>();
		j.getAsJsonObject("spawners").entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(s -> {
			JsonObject o = s.getAsJsonObject();
			spawners.computeIfAbsent(MobCategory.valueOf(e.getKey().toUpperCase()), c -> new ArrayList<>()).add(new MobSpawnSettings.SpawnerData(
					BuiltInRegistries.ENTITY_TYPE.byNameCodec().read(o.get("type")), o.get("weight").getAsInt(), o.get("minCount").getAsInt(), o.get("maxCount").getAsInt()));
		}));
		Map<EntityType<?>, MobSpawnSettings.MobSpawnCost> costs = new HashMap<>();
		j.getAsJsonObject("spawn_costs").entrySet().forEach(e -> {
			JsonObject o = e.getValue().getAsJsonObject();
			costs.put(BuiltInRegistries.ENTITY_TYPE.byNameCodec().read(new JsonPrimitive(e.getKey())),
					new MobSpawnSettings.MobSpawnCost(o.get("energy_budget").getAsDouble(), o.get("charge").getAsDouble()));
		});
		return new Biome(new BiomeGenerationSettings(features), new MobSpawnSettings(spawners, costs));
	}

	/** A level stem's generator: noise (with a fixed or the overworld multi-noise biome source) or flat. */
	private static ChunkGenerator generator(JsonObject stem) {
		JsonObject g = stem.getAsJsonObject("generator"), bs = g.getAsJsonObject("biome_source");
		String type = g.get("type").getAsString();
		if (type.equals("minecraft:flat")) return new FlatLevelSource(new BiomeSource(List.of(holder(Registries.BIOME, g.getAsJsonObject("settings").get("biome")))));
		// Any other generator type, such as minecraft:debug, fails here, though the game accepts
		// it.
		if (!type.equals("minecraft:noise")) return fail("Unknown generator type " + type);
		// The multi-noise overworld preset takes every #minecraft:is_overworld biome with no
		// climate placement, whereas the game also offers the nether preset and the checkerboard
		// and the_end sources.
		List<Holder<Biome>> biomes = bs.get("type").getAsString().equals("minecraft:fixed") ? List.of(holder(Registries.BIOME, bs.get("biome")))
				: bs.get("type").getAsString().equals("minecraft:multi_noise") && bs.get("preset").getAsString().equals("minecraft:overworld")
				? reg(Registries.BIOME).getOrCreateTag(TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace("is_overworld"))).contents()
				: fail("Unknown biome source " + bs);
		return new NoiseBasedChunkGenerator(new BiomeSource(biomes), holder(Registries.NOISE_SETTINGS, g.get("settings")));
	}

	private static ServerLevel level(IntegratedServer server, ResourceLocation id, JsonObject stem, long seed) {
		DimensionType type = reg(Registries.DIMENSION_TYPE).get(ResourceLocation.parse(stem.get("type").getAsString()));
		if (type == null) fail("Unknown dimension type " + stem.get("type"));
		// Each level's seed is offset by its id's hash, whereas in the game all levels of a world
		// share the world seed.
		ServerLevel level = new ServerLevel(server, ResourceKey.create(Registries.DIMENSION, id), type.minY(), type.height(), generator(stem), seed + id.hashCode());
		server.addLevel(level);
		return level;
	}

	/** A new singleplayer world (normal, or of a preset offered in #minecraft:normal) with the integrated client; JEI loads for it. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static World createWorld(ResourceLocation preset, long seed) throws Exception {
		JsonObject overworld = JsonParser.parseString(NORMAL_OVERWORLD).getAsJsonObject();
		if (preset != null) {
			Registry<WorldPreset> presets = reg(Registries.WORLD_PRESET);
			if (presets.get(preset) == null || !presets.getOrCreateTag(TagKey.create(Registries.WORLD_PRESET, ResourceLocation.withDefaultNamespace("normal")))
					.contains(presets.wrapAsHolder(presets.get(preset)))) fail("World preset " + preset + " is not offered in #minecraft:normal");
			// Only the preset's overworld is used, whereas the game builds the world's levels from
			// every dimension the preset lists.
			overworld = presets.get(preset).dimensions().getAsJsonObject("minecraft:overworld");
		}
		IntegratedServer server = new IntegratedServer();
		// Each world reuses the recipes decoded at boot, whereas the game reloads data packs for
		// every server it starts.
		server.getRecipeManager().replaceRecipes(recipes);
		ServerLevel over = level(server, Level.OVERWORLD.location(), overworld, seed);
		dimensions.forEach((id, stem) -> level(server, id, stem, seed));
		Minecraft mc = Minecraft.getInstance();
		mc.setSingleplayerServer(server);
		mc.level = new ClientLevel(over);
		// The recipe types the sync asks for travel through their serializers' stream codecs to the client level.
		OnDatapackSyncEvent sync = NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(server.getPlayerList(), null));
		List<RecipeHolder<?>> synced = new ArrayList<>();
		for (RecipeHolder<?> r : recipes) {
			if (!sync.getRecipeTypes().contains(r.value().getType())) continue;
			RecipeSerializer s = r.value().getSerializer();
			RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(RegistryAccess.INSTANCE);
			s.streamCodec().encode(buf, r.value());
			synced.add(new RecipeHolder(r.id(), (Recipe<?>) s.streamCodec().decode(buf)));
		}
		mc.level.getRecipeManager().replaceRecipes(synced);
		JeiRecorder jei = new JeiRecorder();
		// Only these four hooks run, in this order; JEI also calls others, such as
		// registerItemSubtypes, registerRecipeTransferHandlers and onRuntimeAvailable.
		if (FMLLoader.getDist() == Dist.CLIENT) for (Class<?> c : jeiPlugins) {
			IModPlugin plugin = (IModPlugin) c.getConstructor().newInstance();
			plugin.registerCategories(jei);
			plugin.registerRecipes(jei);
			plugin.registerRecipeCatalysts(jei);
			plugin.registerGuiHandlers(jei);
		}
		return new World(server, mc, jei);
	}

	/** Boots in a game folder (default run/), prints what was registered and loaded, creates a world (--peaceful: of the mod's type), stops. */
	public static void main(String[] args) throws Exception {
		List<String> a = List.of(args);
		boot(Path.of(a.stream().filter(s -> !s.startsWith("--")).findFirst().orElse("run")), Dist.CLIENT);
		BuiltInRegistries.all().forEach((key, r) -> {
			List<String> own = r.keySet().stream().filter(id -> id.getNamespace().equals(container.getModId())).map(ResourceLocation::getPath).toList();
			if (!own.isEmpty()) System.out.println(key.location() + ": " + own.size() + " " + own);
		});
		World world = createWorld(a.contains("--peaceful") ? PEACEFUL_PRESET : null, 0L);
		System.out.println("levels of a " + (a.contains("--peaceful") ? PEACEFUL_PRESET : "normal") + " world: " + world.server().levelKeys());
		container.getConfigs().forEach(c -> System.out.println("config: " + configPath(c).toAbsolutePath()));
		System.out.println("jei: " + world.jei());
		world.server().stopServer();
	}

	public record World(IntegratedServer server, Minecraft client, JeiRecorder jei) {}
}
