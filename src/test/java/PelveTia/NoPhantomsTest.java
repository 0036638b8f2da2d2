/*
 * JUnit tests that start the plug-in through the stub server, send it console lines and compare
 * everything printed to standard output. Before each test, output is redirected into a buffer, the
 * saved config is deleted and a new server enables the plug-in again. send runs lines in order on
 * cleared output, and edit rewrites the saved config with one text replacement.
 */
package PelveTia;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class NoPhantomsTest {

    /**
     * Expected reply to a line that starts with "/", which the server treats as a player without
     * permissions.
     */
    private static final String DENIED = "[Player] No permission.\n";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Path config = Paths.get("target/plugins/NoPhantoms/config.yml");

    @Before
    public void start() throws Exception {
        System.setOut(new PrintStream(out));
        Files.deleteIfExists(config);
        new Bukkit(new File("target"));
    }

    private String send(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            Bukkit.getServer().command(line);
        }
        // Removes each § with the character after it, and the "Phantoms >>> " prefix, so the
        // expected strings are plain text.
        return out.toString().replaceAll("\u00a7.", "").replace("Phantoms >>> ", "");
    }

    private String edit(String from, String to) throws Exception {
        String text = new String(Files.readAllBytes(config));
        Files.write(config, text.replace(from, to).getBytes());
        return text;
    }

    @Test
    public void startWritesDefaults() throws Exception {
        // The config written at start must equal the bundled default; after every "false" becomes
        // "true" and a restart, a natural phantom spawns.
        assertEquals(new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml"))), edit("false", "true"));
        new Bukkit(new File("target"));
        assertEquals("spawned\n", send("spawn phantom natural"));
    }

    @Test
    public void phantoms() throws Exception {
        assertEquals("Version: 1.0\nCreated By: ExampleDev\nCommands: /Phantoms Help\n", send("phantoms"));
    }

    @Test
    public void help() throws Exception {
        assertEquals("/Phantoms Reload - Reloads config.yml\n/Phantoms Change - Blocks or allows phantoms\n" + DENIED,
                send("phantoms help", "/phantoms help"));
    }

    @Test
    public void changeMatchesCaseInsensitivelyAndOthersGetNoReply() throws Exception {
        // "CHANGE" toggles to allowed, the slash form is refused, the two unknown commands print
        // nothing, and "change" toggles back.
        assertEquals("Allowed.\n" + DENIED + "Blocked.\n",
                send("phantoms CHANGE", "/phantoms change", "phantoms nothing", "phantoms help me", "phantoms change"));
    }

    @Test
    public void reload() throws Exception {
        send("phantoms change");
        edit("&aReloaded", "Again");
        // The edited text shows only from the second reload on, and the earlier change still
        // holds, so the phantom spawns.
        assertEquals("Reloaded.\nAgain.\n" + DENIED + "spawned\n",
                send("phantoms reload", "phantoms reload", "/phantoms reload", "spawn phantom natural"));
    }

    @Test
    public void spawns() throws Exception {
        // A natural phantom is logged and cancelled, a spawner-egg phantom is logged but spawns,
        // and a zombie spawns unlogged.
        assertEquals("Phantom tried spawn\ncancelled\nPhantom tried spawn\nspawned\nspawned\n",
                send("spawn phantom natural", "spawn phantom spawner_egg", "spawn zombie natural"));
        edit("LogConsole: true", "LogConsole: false");
        assertEquals("Reloaded.\ncancelled\n", send("phantoms reload", "spawn phantom natural"));
    }

    @Test
    public void stopSavesConfig() throws Exception {
        Files.delete(config);
        send("stop");
        assertTrue(Files.exists(config));
    }
}
