/*
 * Checks that ManagePropertiesFile reads an XML properties file from a given directory, using a
 * JUnit temporary folder that is created and removed around each test.
 */
package com.bribevel.core.util.main;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ManagePropertiesFileTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void leeEntradaDelArchivoXml() throws Exception {
		File f = dir.newFile("app-config.xml");
		Files.write(f.toPath(), ("<!DOCTYPE properties SYSTEM \"http://java.sun.com/dtd/properties.dtd\">"
				+ "<properties><entry key=\"clave\">valor</entry></properties>").getBytes("UTF-8"));
		// The folder path and the file name are passed separately, matching the
		// loadProperties(fileName, dir) order.
		assertEquals("valor", ManagePropertiesFile.loadProperties("app-config.xml", dir.getRoot().getPath()).getProperty("clave"));
	}
}
