package com.bribevel.core.util.main;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ManagePropertiesFile {

	/**
	 * Carga un archivo de propiedades en formato XML ubicado en el directorio indicado
	 */
	public static Properties loadProperties(String fileName, String dir) throws IOException {
		Properties props = new Properties();
		// The file is resolved inside dir; malformed XML fails as an IOException, and the stream
		// is closed either way.
		try (InputStream in = new FileInputStream(new File(dir, fileName))) {
			props.loadFromXML(in);
		}
		return props;
	}
}
