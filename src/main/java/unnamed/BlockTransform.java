package unnamed;

/**
 * One step of a bitsliced block transform. The rounds work in place on the CipherState they were
 * built with and leave the arrays alone.
 */
interface BlockTransform {
	void transform(byte[] in, byte[] out);
}
