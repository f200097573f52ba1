import java.util.Random;

/**
 * The viscous medium the particles move in, at a temperature. Drives their Brownian motion.
 */
public class Medium {

    float viscosity;	// In Pa.s
    float temperatureK;	// In Kelvin

    final double BOLTZMANN = 1.380649e-23;	// J/K

    /**
     * Water at 20 degrees Celcius.
     */
    public Medium() {
	// 1 mPa.s.
	viscosity = (float) Math.pow(10, -3);
	setTemperatureC(20);
    }

    public void setViscosity(float viscosity) {
	this.viscosity = viscosity;
    }

    public float getViscosity() {
	return viscosity;
    }

    public void setTemperatureC(float temperature) {
	// Only Kelvin is stored; Celsius is converted on the way in.
	temperatureK = temperature + 273.15f;
    }

    public void setTemperatureK(float temperature) {
	temperatureK = temperature;
    }

    public float getTemperatureK() {
	return temperatureK;
    }

    /**
     * One axis's Brownian displacement of a sphere of this radius over timeStep. By Stokes-Einstein
     * the diffusion is k_B T / (6 pi viscosity radius), and the displacement one Gaussian draw of
     * spread sqrt(2 D timeStep).
     */
    public float calculateBrownianTranslation(float radius, float timeStep, Random random) {
	// A zero radius or viscosity divides by zero. Example: 300 K, 1e-3 Pa.s and a 2e-9 m radius
	// give D of about 1.1e-10 m^2/s, so over 1 ns the spread is about 0.47 nm.
	double diffusion = BOLTZMANN * temperatureK / (6 * Math.PI * viscosity * radius);
	return (float) (random.nextGaussian() * Math.sqrt(2 * diffusion * timeStep));
    }

}
