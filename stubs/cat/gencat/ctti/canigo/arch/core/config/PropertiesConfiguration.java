/*
 * Stand-in: substitut de la configuració de propietats del framework extern, que no es pot obtenir aquí.
 * Només té el que crida la llibreria: getProperty.
 */
package cat.gencat.ctti.canigo.arch.core.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * La classe <code>PropertiesConfiguration</code> llegeix
 * les propietats de aresta-client.properties; una propietat de sistema amb el mateix nom hi té
 * prioritat.
 *
 */
public class PropertiesConfiguration {

	private final Properties properties = new Properties();

	public PropertiesConfiguration() {
		try (InputStream in = PropertiesConfiguration.class.getResourceAsStream("/aresta-client.properties")) {
			properties.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getProperty(String name) {
		return System.getProperty(name, properties.getProperty(name));
	}
}
