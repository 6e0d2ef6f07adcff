/*
 * Encrypts and decrypts byte arrays with a 16-round TEA block cipher under a 16-byte key, chaining
 * 8-byte blocks. encrypt frames the input as a header byte, random padding, two salt bytes, the
 * data and seven zero bytes, and calls encryptBlock each time an 8-byte block fills. decrypt
 * reverses the chaining through decipherBlock and decodeNextBlock, strips the framing and checks
 * the zeros. Both public methods keep their working state in instance fields, so calls on one
 * instance must not overlap.
 */
package com.melnodex.util;

import java.io.ByteArrayOutputStream;
import java.util.Random;

/**
 * <p>
 * TEA算法使用64位的明文和128位的密钥
 * </p>
 * 
 */
public final class TeaCipher {

    /**
     * Shared by all instances; supplies the header's high bits, the padding bytes and the salt
     * bytes.
     */
    private static Random random = new Random();
    private ByteArrayOutputStream tmpOut;
    /**
     * block is the 8-byte block being filled; prevBlock is the previous block after its chaining
     * XOR; outBuf is the result; key supplies 16 bytes, and a shorter key makes readUInt32 throw.
     */
    private byte[] prevBlock,block,outBuf,key;
    /**
     * Stays true until the first encryptBlock, whose chaining XOR then uses the all-zero prevBlock
     * instead of earlier ciphertext.
     */
    private boolean firstBlock = true;
    /**
     * prevOffset marks the previous ciphertext block and outPos the next block, in outBuf when
     * encrypting and src when decrypting; blockPos is the cursor inside the current block (0 to
     * 8); decodedLen counts ciphertext bytes already deciphered.
     */
    private int prevOffset,blockPos,outPos, decodedLen, round;
    

    public TeaCipher() {
        this.tmpOut = new ByteArrayOutputStream(8);
    }

    // reads four bytes big-endian as an unsigned 32-bit value
    private static long readUInt32(byte[] data, int offset) {
        long value = 0L;
        int end = offset + 4;
        for (int index = offset;; index++) {
            // value holds at most 32 bits, so the result lies in 0..4294967295 and stays unsigned
            // inside a long.
            if (index >= end)
                return value >>> 32 | value & 0xFFFFFFFFL;
            value = value << 8 | 0xFF & data[index];
        }
    }

    private void encryptBlock() {
        int rounds = 16;
        blockPos = 0;
        // Chaining input: X = P xor previous ciphertext block, or P xor zero for the first block.
        while (blockPos < 8) {
            if (firstBlock) {
                block[blockPos] ^= prevBlock[blockPos];
            } else {
                block[blockPos] ^= outBuf[prevOffset + blockPos];

            }
            blockPos++;
        }
        byte[] data = block;
        long v0 = readUInt32(data, 0);
        long v1 = readUInt32(data, 4);
        long k0 = readUInt32(key, 0);
        long k1 = readUInt32(key, 4);
        long k2 = readUInt32(key, 8);
        long k3 = readUInt32(key, 12);
        long sum = 0L;
        long delta = 2654435769L;
        // In each round, + binds tighter than ^, so the v0 step adds ((v1<<4)+k0) ^ (v1+sum) ^
        // ((v1>>>5)+k1); bits above 32 from <<4 are cleared by the mask, since addition and XOR
        // never carry downward.
        while (true) {
            if (rounds <= 0) {
                this.tmpOut.reset();
                writeInt((int) v0);
                writeInt((int) v1);
                System.arraycopy(this.tmpOut.toByteArray(), 0, this.outBuf, outPos, 8);
                blockPos = 0;
                // The cipher output is XORed with the previous X, giving C = E(X) xor previous X.
                // The current X is then saved for the next block.
                while (blockPos < 8) {
                    outBuf[outPos + blockPos] ^= prevBlock[blockPos];
                    blockPos++;
                }
                System.arraycopy(this.block, 0, this.prevBlock, 0, 8);
                this.prevOffset = this.outPos;
                this.outPos = (8 + this.outPos);
                this.blockPos = 0;
                this.firstBlock = false;
                return;
            } else {
                rounds -= 1;
                sum = 0xFFFFFFFFL & sum + delta;
                v0 = 0xFFFFFFFFL & v0 + ((v1 << 4) + k0 ^ v1 + sum ^ (v1 >>> 5) + k1);
                v1 = 0xFFFFFFFFL & v1 + ((v0 << 4) + k2 ^ v0 + sum ^ (v0 >>> 5) + k3);

            }
        }
    }

    /**
     * Big-endian; ByteArrayOutputStream.write keeps only the low 8 bits of each shifted value.
     */
    private void writeInt(int i) {
        tmpOut.write(i >>> 24);
        tmpOut.write(i >>> 16);
        tmpOut.write(i >>> 8);
        tmpOut.write(i);
    }

    /**
     * 解码
     * 
     * @param src
     * @return
     */
    private byte[] decipherBlock(byte[] src) {

        long v0,v1,k0,k1,k2,k3,sum,delta;
        v0 = v1 = k0 = k1 = k2 = k3 = sum = delta = 0L;

        int rounds;
        byte[] result;
        v0 = readUInt32(src, 0);
        v1 = readUInt32(src, 4);
        k0 = readUInt32(key, 0);
        k1 = readUInt32(key, 4);
        k2 = readUInt32(key, 8);
        k3 = readUInt32(key, 12);
        // 3816266640 is 16 × 2654435769 mod 2^32, the sum encryption reaches after its last round,
        // so the rounds run backwards: v1 is undone before v0 and sum falls after each round.
        sum = 3816266640L;
        delta = 2654435769L;
    	rounds = 16;
        while (true) {
            if (rounds <= 0) {

                this.tmpOut.reset();
                writeInt((int) v0);
                writeInt((int) v1);

                // A new 8-byte array. Only the first 8 bytes of src are read.
                result = this.tmpOut.toByteArray();
                break;
            }
            v1 = 0xFFFFFFFFL & v1 - ((v0 << 4) + k2 ^ v0 + sum ^ (v0 >>> 5) + k3);
            v0 = 0xFFFFFFFFL & v0 - ((v1 << 4) + k0 ^ v1 + sum ^ (v1 >>> 5) + k1);
            sum = 0xFFFFFFFFL & sum - delta;
            rounds -= 1;

        }
        return result;
    }

    /**
     * XORs the ciphertext block at outPos into prevBlock, then deciphers it, so prevBlock becomes
     * X = D(C xor previous X). Once decodedLen reaches len it returns true unchanged, making the
     * call after the last block a no-op.
     */
    private boolean decodeNextBlock(byte[] src, int len) {
        boolean ok = true;
        blockPos = 0;
        while(blockPos<8){
        if (this.decodedLen + blockPos < len )
        {
          this.prevBlock[blockPos] ^= src[this.outPos + blockPos];
          blockPos++;
        }
        else{
        	return ok;
        }
        }
        this.prevBlock = decipherBlock(this.prevBlock);
        if (this.prevBlock == null) {
            ok = false;
        }else
        {
            this.decodedLen = (8 + this.decodedLen);
            this.outPos = (8 + this.outPos);
            this.blockPos = 0;
        }

        return ok;
    }
    
	/**
	 * 加密
	 */
    public final byte[] encrypt(byte[] src, final byte[] key) {
        int remaining = src.length;
        // src.length is read first, so a null src throws; a null key returns the input
        // unencrypted.
        if (key == null) {
            return src;
        }
        block = new byte[8];
        prevBlock = new byte[8];
        blockPos = 1;
        round = 0;
        prevOffset = 0;
        outPos = 0;
        this.key = key;
        firstBlock = true;
        // Padding makes len + pad + 10 a multiple of 8. For len 5: 15 % 8 = 7, pad 1, outBuf 16
        // bytes = header, 1 pad, 2 salt, 5 data, 7 zeros.
        blockPos = ((remaining + 10) % 8);
        if (blockPos != 0) {
            blockPos = (8 - blockPos);
        }
        outBuf = new byte[(remaining + blockPos + 10)];
        // first byte: random high bits, padding length in the low three bits
        block[0] = (byte) ((random.nextInt() & 0xF8) | blockPos);
        // Fills block[1..pad] with random bytes and leaves blockPos at pad + 1, the first salt
        // position.
        int j = 1;
        while (true) {
            if (j > blockPos) {
                blockPos++;
                break;
            } else {
                block[j] = (byte) random.nextInt();
                j++;
            }
        }
        for(j=0;j<8;j++){
        	prevBlock[j] = 0;
        }
        // two random salt bytes
        int saltCount = 1;
        // encryptBlock resets blockPos to 0 whenever the block fills, here and in the two loops
        // below.
        while (saltCount <= 2) {
            if (blockPos < 8) {
                int pos = blockPos;
                block[pos] = (byte) random.nextInt();
                blockPos = (pos + 1);
                saltCount++;
            }
            if (blockPos == 8) {
                encryptBlock();
            }

        }

        int srcIndex = 0;
            while(remaining>0 ){
               if (blockPos < 8) {
                    int pos = blockPos;
                    int index = srcIndex;
                    block[pos] = src[srcIndex];
                    srcIndex = index + 1;
                    blockPos = (pos + 1);
                    remaining--;
                }
                if (blockPos == 8){
                    encryptBlock();
                }
            }
        // seven trailing zero bytes
        int padCount = 1;
        // The total length is a multiple of 8, so the last zero completes the final block and its
        // encryptBlock fills outBuf exactly.
        while(padCount<=7){
                if (blockPos < 8) {
                    block[blockPos] = 0;
                    int pos = blockPos;
                    blockPos = (pos + 1);
                    padCount++;
                }
                if (blockPos == 8) {
                    encryptBlock();
                }
        }

        return outBuf;
    }

    /**
     * 解密
     */
    public final byte[] decrypt(byte[] src, final byte[] key) {

        int len = src.length;
        // A null key returns null, unlike encrypt.
        if (key == null) {
            return null;
        }
        prevOffset = 0;
        outPos = 0;
        this.key = key;
        byte[] prevCipher = new byte[8];
        // 16 bytes is the shortest encrypt output: empty input gives pad 6 and 16 bytes.
        if ((len % 8 != 0) || (len < 16))
            return null;
        // The first block is deciphered directly because its chaining value was zero. The header's
        // low three bits give pad, and plainLen inverts encrypt's size len + pad + 10.
        prevBlock = decipherBlock(src);
        blockPos = (0x7 & prevBlock[0]);
        int plainLen = len - blockPos - 10;
        if (plainLen < 0)
            return null;
        for (int k = 0; k < prevCipher.length; k++) {
            prevCipher[k] = 0;
        }
        outBuf = new byte[plainLen];
        prevOffset = 0;
        outPos = 8;
        decodedLen = 8;
        // Skips the header and padding.
        blockPos = (1 + blockPos);
        // skip the two salt bytes
        round = 1;
        while (round <= 2) {
            if (blockPos < 8) {
                blockPos = (1 + blockPos);
                round += 1;
            }
            if (blockPos == 8) {
                if (!(decodeNextBlock(src, len)))
                    return null;
                // prevOffset stays 0 here, addressing the first ciphertext block, which chains
                // into the second.
                prevCipher = src;
            }
        }

        int outIndex = 0;
        while (plainLen != 0) {
            if (blockPos < 8) {
                // P = X xor previous ciphertext block; prevCipher is zero only for the first
                // block.
                outBuf[outIndex] = (byte) (prevCipher[(prevOffset + 0 + blockPos)] ^
                        prevBlock[blockPos]);
                outIndex++;
                plainLen--;
                blockPos = (1 + blockPos);
            }
            if (blockPos == 8) {
                // outPos is still the start of the block about to be decoded, so outPos - 8 is its
                // predecessor.
                prevOffset = (outPos - 8);
                if (!(decodeNextBlock(src, len)))
                    return null;
                prevCipher = src;
            }
        }

        // the trailing seven bytes must decode to zero
        round = 1;
        // The zeros sit at positions 1 to 7 of the last block. blockPos reaches 8 only after the
        // final check, and the following decodeNextBlock returns at once. Any nonzero byte makes
        // decrypt return null.
        while (round < 8) {
            if (blockPos < 8) {
                if ((prevCipher[(prevOffset + 0 + blockPos)] ^
                        prevBlock[blockPos]) != 0) {
                    return null;
                }
                blockPos = (1 + blockPos);
            }
            if (blockPos == 8) {
                prevOffset = outPos;
                if (!(decodeNextBlock(src, len)))
                    return null;
                prevCipher = src;
            }
            round += 1;
        }
        return outBuf;

    }

}
