/**
 * Dumb data class for 4x4 matrices
 *
 */
public class Matrix4 {


    /**
     * The matrix
     */
    protected double [][] matrix;

    /**
     * Default constructor
     */
    public Matrix4() {
        // The array must exist before setIdentity runs, since setIdentity writes straight into it.
        matrix = new double[4][4];
        setIdentity();        
    }

    /**
     * Constructor with 4x4 matrix of values 
     * if m is not a 4x4 matrix the Identity is used
     */
    public Matrix4(double[][] m) {
        matrix = new double[4][4];    
        // Any outer or row length other than 4 falls back to identity instead of throwing; the row
        // checks only run once m.length is 4, thanks to short-circuit evaluation.
        if(m.length != 4 || m[0].length != 4 || m[1].length != 4 || 
            m[2].length != 4 || m[3].length != 4) {
                setIdentity();
        } else {
            // Values are copied cell by cell, so later writes to m do not reach this matrix.
            for(int i=0;i<4;i++) {
                for(int j=0;j<4;j++) {
                    matrix[i][j] = m[i][j];
                }
            }
        }
    }
    
    /**
     * Sets the matrix to the identity
     */
    public void setIdentity() {
        // All twelve off-diagonal cells and the four diagonal cells are written, so whatever the
        // array held before is fully overwritten.
        matrix[0][1] = matrix[0][2] = matrix[0][3] =
        matrix[1][0] = matrix[1][2] = matrix[1][3] =
        matrix[2][0] = matrix[2][1] = matrix[2][3] =
        matrix[3][0] = matrix[3][1] = matrix[3][2] = 0.0;
        
        matrix[0][0] = matrix[1][1] = matrix[2][2] = matrix[3][3] = 1.0;
    }
    
    /**
     * Returns this times m as a new matrix and leaves both operands untouched; cell [i][j] is row
     * i of this dotted with column j of m.
     */
    public Matrix4 multiply(Matrix4 m) {
        double[][] temp = new double[4][4];
        for(int i=0;i<4;i++) {
            for(int j=0;j<4;j++) {
                temp[i][j] = 0;
                for(int k=0;k<4;k++) {
                    temp[i][j] += (matrix[i][k] * m.matrix[k][j]);
                }
            }
        }
        // temp is always 4x4, so the constructor copies it rather than falling back to identity.
        return new Matrix4(temp);
    }

    /**
     * Return the backing matrix
     */
     public double[][] getMatrix() {
        // The live array is returned, so writes through it change this matrix.
        return matrix;
     }

     private final static String[] strings;

      public String toString() {
            // Cells within a row are joined by single spaces, and table entries bracket each row.
            return strings[2]+matrix[0][0]+" "+matrix[0][1]+" "+matrix[0][2]+" "+matrix[0][3]+strings[1]+"["+
                   matrix[1][0]+" "+matrix[1][1]+" "+matrix[1][2]+" "+matrix[1][3]+strings[1]+"["+
                   matrix[2][0]+" "+matrix[2][1]+" "+matrix[2][2]+" "+matrix[2][3]+strings[1]+"["+
                   matrix[3][0]+" "+matrix[3][1]+" "+matrix[3][2]+" "+matrix[3][3]+strings[0];
      }


    // Decodes the scrambled string table
    static {
        String[] encoded = { "", "", "" };
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            // Each character is XORed with a key chosen by its index mod 5, so the five keys
            // repeat every five characters.
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 26;
                        break;
                    case 1:
                        key = 8;
                        break;
                    case 2:
                        key = 113;
                        break;
                    case 3:
                        key = 85;
                        break;
                    default:
                        key = 123;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            decoded[n] = new String(chars).intern();
        }
        // The final table is assigned only after every entry has been processed.
        strings = decoded;
    }
}
