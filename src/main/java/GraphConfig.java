import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import javax.media.j3d.GraphicsConfigTemplate3D;

//***************************************************************************************

class GraphConfig {

	// Function to return graphics configuration for this device

	GraphicsConfiguration getGraphConfig() {

		// Select best available graphics configuration.

		GraphicsConfigTemplate3D template = new GraphicsConfigTemplate3D();
		// The template is left at its defaults, so no particular capability is requested.
		GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
		// Only the default screen is considered; other screens are never queried.
		GraphicsDevice device = env.getDefaultScreenDevice();
		return device.getBestConfiguration(template);
		}
	}
