/*
 * Applies one fixed Boolean circuit to the integer fields of a shared CipherState, rewriting them
 * in place each time encrypt is called. The class keeps only the state reference it was built
 * with, so each call starts from the words the previous call left and hands its own results on
 * through the same object. Every step combines two fields with AND, OR, XOR or AND-NOT and stores
 * the result in a field, so each bit position is computed on its own and never affects another.
 * Many fields serve as scratch registers that are overwritten several times, and words updated by
 * XOR are read again further down, so the order of the steps is part of the result.
 */
package unnamed;

/**
 * Has no data of its own beyond the state reference, so two instances built on the same
 * CipherState act on the very same words and each sees the other's results.
 */
final class BlockTransform2 implements BlockTransform {

    /**
     * Set once from the constructor argument; Java stores the reference, not a copy, so every
     * update made by encrypt lands in the caller's CipherState object.
     */
    private final CipherState state;

    /**
     * Takes the state as given with no null check; a null state only shows up when encrypt reads
     * its first field, which throws NullPointerException before any word has changed.
     */
    BlockTransform2(CipherState state) {
        this.state = state;
    }

    // One fixed round of AND/OR/XOR mixing applied in place to the state words; the buffers are not read or written here.
    @Override
    public final void processBlock(byte[] input, byte[] output) {

        // The first three steps leave x140 ^ (x164 & ~(x81 ^ x83)) in x83. Example: x81 = 0b0110,
        // x83 = 0b0011, x164 = 0b1111 and x140 = 0b0000 give 0b0101, then 0b1010, then 0b1010.
        this.state.x83 = this.state.x81 ^ this.state.x83;
        this.state.x83 = this.state.x164 & ~this.state.x83;
        this.state.x83 = this.state.x140 ^ this.state.x83;
        // XORs that value into x31, which keeps it; the next forty steps all read the new x31, so
        // this step has to come first.
        this.state.x31 = this.state.x83 ^ this.state.x31;
        // x83 becomes scratch holding x15 | x31 and keeps it until x178 is XORed into it in the
        // x23 steps; x15 and x31 are not reassigned after this, so that later read still matches
        // them.
        this.state.x83 = this.state.x15 | this.state.x31;
        this.state.x140 = this.state.x63 | this.state.x31;
        // x81 was an input of the first step and is overwritten only now, with x31 & x63; moving
        // this line above the first step would change x83 and everything derived from it.
        this.state.x81 = this.state.x31 & this.state.x63;
        this.state.x18 = this.state.x39 & this.state.x81;
        // x155 = x63 ^ x31 is read by six steps before it is replaced with x63 ^ (x39 & x31).
        this.state.x155 = this.state.x63 ^ this.state.x31;
        this.state.x153 = this.state.x39 & ~this.state.x155;
        // x153 ends as (x63 | x31) ^ (x39 & ~(x63 ^ x31)), reading x140 while it still holds x63 |
        // x31.
        this.state.x153 = this.state.x140 ^ this.state.x153;
        // With the next step this leaves x155 & ~x39 in x48: the AND finds the shared bits and the
        // XOR clears them. With x155 = 0b1100 and x39 = 0b1010 it gives 0b1000, then 0b0100.
        this.state.x48 = this.state.x39 & this.state.x155;
        this.state.x48 = this.state.x155 ^ this.state.x48;
        this.state.x160 = this.state.x39 & ~this.state.x155;
        this.state.x95 = this.state.x155 ^ this.state.x39;
        // x58 keeps x39 & ~x31 until the x55 steps clear it with ~x55 and mix in x147.
        this.state.x58 = this.state.x39 & ~this.state.x31;
        this.state.x178 = this.state.x39 & this.state.x31;
        // x178 ends as (x63 | x31) ^ (x39 & x31); this is the last read of x140's first value,
        // which the next two steps replace with (x31 & x63) ^ (x39 & x31).
        this.state.x178 = this.state.x140 ^ this.state.x178;
        this.state.x140 = this.state.x39 & this.state.x31;
        this.state.x140 = this.state.x81 ^ this.state.x140;
        // x81's value x31 & x63 was last read just above; from here x81 holds x31 & x15 and is
        // next used as a mask once x7 is updated.
        this.state.x81 = this.state.x31 & this.state.x15;
        // x179 = x63 & ~x31, and the OR two steps down turns it back into x63 | x31: with x63 =
        // 0b1100 and x31 = 0b1010, x179 = 0b0100 and x181 = 0b1110.
        this.state.x179 = this.state.x63 & ~this.state.x31;
        this.state.x180 = this.state.x39 & ~this.state.x179;
        this.state.x181 = this.state.x179 | this.state.x31;
        this.state.x182 = this.state.x39 & this.state.x181;
        this.state.x182 = this.state.x179 ^ this.state.x182;
        // x147's incoming value absorbs x63 | x31 here and is read three times in the x55 steps
        // before it is overwritten.
        this.state.x147 = this.state.x181 ^ this.state.x147;
        // x181 becomes x155 ^ (x39 & (x63 | x31)) while x155 still holds x63 ^ x31.
        this.state.x181 = this.state.x39 & this.state.x181;
        this.state.x181 = this.state.x155 ^ this.state.x181;
        // x179 has not changed since it was set, so this gives the same x39 & ~x179 that x180 got;
        // two copies are kept because x180 is modified next while x179 is later ORed with x55.
        this.state.x179 = this.state.x39 & ~this.state.x179;
        // Replaces x155 only after its last read as x63 ^ x31; the new value is x63 ^ (x39 & x31).
        this.state.x155 = this.state.x39 & this.state.x31;
        this.state.x155 = this.state.x63 ^ this.state.x155;
        this.state.x183 = this.state.x39 & ~this.state.x31;
        // x184 = x31 & ~x63, and the next step's x31 & ~x184 equals x31 & x63: with x31 = 0b1010
        // and x63 = 0b1100, x184 = 0b0010 and x185 = 0b1000.
        this.state.x184 = this.state.x31 & ~this.state.x63;
        this.state.x185 = this.state.x31 & ~this.state.x184;
        this.state.x180 = this.state.x185 ^ this.state.x180;
        // x85 absorbs x31 & x63 here and is read again, as a mask, right after x47 is updated.
        this.state.x85 = this.state.x185 ^ this.state.x85;
        // x185 now becomes x184 ^ (x39 & ~x184), which is x184 | x39; with x184 = 0b0010 and x39 =
        // 0b1001 the steps give 0b1001 and then 0b1011.
        this.state.x185 = this.state.x39 & ~this.state.x184;
        this.state.x185 = this.state.x184 ^ this.state.x185;
        this.state.x183 = this.state.x184 ^ this.state.x183;
        this.state.x186 = this.state.x39 & ~this.state.x184;
        this.state.x186 = this.state.x31 ^ this.state.x186;
        // x187 starts as x184 ^ x39 and is carried through the x55 steps, where x8, x47, x89 and
        // x56 are mixed in.
        this.state.x187 = this.state.x184 ^ this.state.x39;
        // x24's incoming value enters through x145; x24 itself is replaced only near the end, so
        // these steps see the value from before the call.
        this.state.x145 = this.state.x24 ^ this.state.x145;
        // x188 ends as x170 ^ (x40 & ~(x62 ^ (x145 & x149))); x40 and x32 act as masks here with
        // their entry values, since each is replaced only much further down.
        this.state.x188 = this.state.x145 & this.state.x149;
        this.state.x188 = this.state.x62 ^ this.state.x188;
        this.state.x188 = this.state.x40 & ~this.state.x188;
        this.state.x188 = this.state.x170 ^ this.state.x188;
        // x107 absorbs x188 and x37 absorbs the new x107, so x37 changes by x188 XOR the old x107.
        this.state.x107 = this.state.x188 ^ this.state.x107;
        this.state.x37 = this.state.x107 ^ this.state.x37;
        // x120 ends as (x77 ^ (x40 & ~(x145 ^ x120))) & ~x32 before x103 is XORed in.
        this.state.x120 = this.state.x145 ^ this.state.x120;
        this.state.x120 = this.state.x40 & ~this.state.x120;
        this.state.x120 = this.state.x77 ^ this.state.x120;
        this.state.x120 = this.state.x120 & ~this.state.x32;
        // x25 and x103 each keep x145 folded in, and x89 takes x103 ^ x120. The new x89 gates many
        // later steps, so it has to be settled before the x38 and x55 groups.
        this.state.x25 = this.state.x145 ^ this.state.x25;
        this.state.x103 = this.state.x25 ^ this.state.x103;
        this.state.x120 = this.state.x103 ^ this.state.x120;
        this.state.x89 = this.state.x120 ^ this.state.x89;
        // Clears in x0 every bit set in x129, using the x129 from before the call; x129 is updated
        // only later, after the x38 group.
        this.state.x0 = this.state.x0 & ~this.state.x129;
        // x109 ends as x16 ^ (x75 & ~(x169 ^ x109)) with x169 already holding x0 ^ x169, and x42
        // absorbs it. This is the first of two updates to x42 in a call; every read until the
        // second sees this value.
        this.state.x169 = this.state.x0 ^ this.state.x169;
        this.state.x109 = this.state.x169 ^ this.state.x109;
        this.state.x109 = this.state.x75 & ~this.state.x109;
        this.state.x109 = this.state.x16 ^ this.state.x109;
        this.state.x42 = this.state.x109 ^ this.state.x42;
        // x109 is reused for x152 ^ x42 and stays untouched until the x166 chain reads it.
        this.state.x109 = this.state.x152 ^ this.state.x42;
        // From here to the x21 update most steps mask a word with x42 or ~x42, XOR in another
        // word, gate with x26 and often OR with x124; x26 and x124 are both rewritten later, so
        // these steps see their entry values.
        this.state.x80 = this.state.x42 & ~this.state.x80;
        this.state.x141 = this.state.x42 & this.state.x141;
        this.state.x141 = this.state.x151 ^ this.state.x141;
        this.state.x141 = this.state.x26 & ~this.state.x141;
        // Reads x13 before x13 is overwritten with x59 ^ (x42 & x50) two steps later; swapping
        // them would feed the new x13 into x151.
        this.state.x151 = this.state.x42 & ~this.state.x34;
        this.state.x151 = this.state.x13 ^ this.state.x151;
        this.state.x151 = this.state.x26 & this.state.x151;
        this.state.x13 = this.state.x42 & this.state.x50;
        this.state.x13 = this.state.x59 ^ this.state.x13;
        // x144 ends as x124 | (x80 ^ (x26 & x42 & x144)), where x80 already holds x42 & ~x80.
        this.state.x144 = this.state.x42 & this.state.x144;
        this.state.x144 = this.state.x26 & this.state.x144;
        this.state.x144 = this.state.x80 ^ this.state.x144;
        this.state.x144 = this.state.x124 | this.state.x144;
        this.state.x78 = this.state.x42 & this.state.x78;
        this.state.x78 = this.state.x138 ^ this.state.x78;
        this.state.x27 = this.state.x42 & this.state.x27;
        this.state.x27 = this.state.x26 & ~this.state.x27;
        // x165 ends as x124 | (x78 ^ (x26 & ~(x152 ^ (x42 & ~x165)))), with x78 just set to x138 ^
        // (x42 & x78).
        this.state.x165 = this.state.x42 & ~this.state.x165;
        this.state.x165 = this.state.x152 ^ this.state.x165;
        this.state.x165 = this.state.x26 & ~this.state.x165;
        this.state.x165 = this.state.x78 ^ this.state.x165;
        this.state.x165 = this.state.x124 | this.state.x165;
        this.state.x52 = this.state.x42 & ~this.state.x52;
        this.state.x52 = this.state.x137 ^ this.state.x52;
        // x141 and x165 meet here and x7 absorbs their XOR; the new x7 is then combined with x37
        // into several selector words.
        this.state.x141 = this.state.x52 ^ this.state.x141;
        this.state.x165 = this.state.x141 ^ this.state.x165;
        this.state.x7 = this.state.x165 ^ this.state.x7;
        // x81 still holds x31 & x15, so it becomes x7 & ~(x31 & x15), and it stays so until the
        // x23 steps XOR x83 into it.
        this.state.x81 = this.state.x7 & ~this.state.x81;
        // These five words split x7 and x37 into their bit combinations. With x7 = 0b1100 and x37
        // = 0b1010: x165 = 0b0100, x141 = 0b1110, x52 = 0b0100 (the same as x165), x137 = 0b1000
        // and x78 = 0b0010.
        this.state.x165 = this.state.x7 & ~this.state.x37;
        this.state.x141 = this.state.x37 | this.state.x7;
        this.state.x52 = this.state.x141 & ~this.state.x37;
        this.state.x137 = this.state.x7 & this.state.x37;
        this.state.x78 = this.state.x37 & ~this.state.x7;
        // x151 ends as x124 | (x79 ^ x151), where x151 was x26 & (x13 ^ (x42 & ~x34)) and x79 =
        // x106 ^ (x42 & x79).
        this.state.x79 = this.state.x42 & this.state.x79;
        this.state.x79 = this.state.x106 ^ this.state.x79;
        this.state.x151 = this.state.x79 ^ this.state.x151;
        this.state.x151 = this.state.x124 | this.state.x151;
        // x110 gates x116 ^ (x42 & ~x110) with x26 and then takes in the x13 computed above; x47
        // absorbs the combined result.
        this.state.x110 = this.state.x42 & ~this.state.x110;
        this.state.x110 = this.state.x116 ^ this.state.x110;
        this.state.x110 = this.state.x26 & this.state.x110;
        this.state.x110 = this.state.x13 ^ this.state.x110;
        this.state.x151 = this.state.x110 ^ this.state.x151;
        this.state.x47 = this.state.x151 ^ this.state.x47;
        // x85 still holds its entry value XOR (x31 & x63) and becomes x47 & ~x85 using the new
        // x47.
        this.state.x85 = this.state.x47 & ~this.state.x85;
        // x166 ends as x109 ^ (x26 & (x35 ^ (x42 & x166))), with x109 holding x152 ^ x42.
        this.state.x166 = this.state.x42 & this.state.x166;
        this.state.x166 = this.state.x35 ^ this.state.x166;
        this.state.x166 = this.state.x26 & this.state.x166;
        this.state.x166 = this.state.x109 ^ this.state.x166;
        // x142 and x73 follow the same mask-and-XOR pattern; x73 is cleared wherever x124 is set
        // before x166 is XORed in, and x161 absorbs the result.
        this.state.x142 = this.state.x42 & ~this.state.x142;
        this.state.x142 = this.state.x118 ^ this.state.x142;
        this.state.x73 = this.state.x42 & ~this.state.x73;
        this.state.x73 = this.state.x69 ^ this.state.x73;
        this.state.x73 = this.state.x26 & ~this.state.x73;
        this.state.x73 = this.state.x142 ^ this.state.x73;
        this.state.x73 = this.state.x73 & ~this.state.x124;
        this.state.x73 = this.state.x166 ^ this.state.x73;
        this.state.x161 = this.state.x73 ^ this.state.x161;
        // x73 is reused for x161 | x134 and keeps it until the x117 steps XOR x147 into it.
        this.state.x73 = this.state.x161 | this.state.x134;
        // x3's entry value, cleared where x42 is set, meets x138's entry value; x27 (x26 & ~(x42 &
        // x27)) and x144 then chain it into x21.
        this.state.x3 = this.state.x3 & ~this.state.x42;
        this.state.x3 = this.state.x138 ^ this.state.x3;
        this.state.x27 = this.state.x3 ^ this.state.x27;
        this.state.x144 = this.state.x27 ^ this.state.x144;
        this.state.x21 = this.state.x144 ^ this.state.x21;
        // x19 becomes x131 ^ (x117 & ~(x19 & ~x0)), reading the x0 cleared by x129 above; x128 and
        // then x38 absorb it, and the new x38 drives the long group that follows.
        this.state.x19 = this.state.x19 & ~this.state.x0;
        this.state.x19 = this.state.x117 & ~this.state.x19;
        this.state.x19 = this.state.x131 ^ this.state.x19;
        this.state.x128 = this.state.x19 ^ this.state.x128;
        this.state.x38 = this.state.x128 ^ this.state.x38;
        // x128 = x43 ^ (x38 & ~x66); x19 keeps the part of it outside x54, while x128 itself
        // becomes x54 | x128.
        this.state.x128 = this.state.x38 & ~this.state.x66;
        this.state.x128 = this.state.x43 ^ this.state.x128;
        this.state.x19 = this.state.x128 & ~this.state.x54;
        this.state.x128 = this.state.x54 | this.state.x128;
        // x131's entry value was last read in the x19 chain above; it now holds x157 ^ x38.
        this.state.x131 = this.state.x157 ^ this.state.x38;
        this.state.x144 = this.state.x131 & ~this.state.x54;
        // x111 absorbs x157 ^ x38 and keeps it until the x128 chain further down reads it.
        this.state.x111 = this.state.x131 ^ this.state.x111;
        this.state.x27 = this.state.x125 ^ this.state.x38;
        this.state.x27 = this.state.x27 & ~this.state.x54;
        this.state.x3 = this.state.x38 & this.state.x164;
        this.state.x3 = this.state.x43 ^ this.state.x3;
        // From here until x9 is updated, most words are x38 combined with one other word, then
        // gated by x54, x76, x46, x132 or x56. None of these masks changes inside the group (x54,
        // x56 and x76 are replaced later and x46, x132 never), so every gate sees its entry value.
        this.state.x88 = this.state.x88 | this.state.x38;
        // x17's entry value is read here and replaced further down by x132 | x68 | x38.
        this.state.x88 = this.state.x17 ^ this.state.x88;
        // x143 ends as x132 | (x104 ^ (x38 | x143)) using x104's entry value, which is then
        // replaced by x57 ^ x38 and folded into x100.
        this.state.x143 = this.state.x38 | this.state.x143;
        this.state.x143 = this.state.x104 ^ this.state.x143;
        this.state.x143 = this.state.x132 | this.state.x143;
        this.state.x104 = this.state.x57 ^ this.state.x38;
        this.state.x100 = this.state.x104 ^ this.state.x100;
        // x104 is replaced again, by x157 ^ (x38 & ~x164), after x100 has taken the previous
        // value.
        this.state.x104 = this.state.x38 & ~this.state.x164;
        this.state.x104 = this.state.x157 ^ this.state.x104;
        this.state.x90 = this.state.x90 | this.state.x38;
        this.state.x90 = this.state.x96 ^ this.state.x90;
        this.state.x17 = this.state.x68 | this.state.x38;
        this.state.x17 = this.state.x132 | this.state.x17;
        this.state.x138 = this.state.x38 & this.state.x43;
        this.state.x166 = this.state.x138 & ~this.state.x54;
        // The AND then XOR leave x30 & ~x38 in x142; x144, which holds x131 & ~x54, absorbs it.
        this.state.x142 = this.state.x38 & this.state.x30;
        this.state.x142 = this.state.x30 ^ this.state.x142;
        this.state.x144 = this.state.x142 ^ this.state.x144;
        // x142 is reused for x43 ^ (x38 & ~x91), XORed into x19, and x19 is then ORed with x76.
        this.state.x142 = this.state.x38 & ~this.state.x91;
        this.state.x142 = this.state.x43 ^ this.state.x142;
        this.state.x19 = this.state.x142 ^ this.state.x19;
        this.state.x19 = this.state.x76 | this.state.x19;
        this.state.x146 = this.state.x38 & this.state.x146;
        this.state.x146 = this.state.x126 ^ this.state.x146;
        // x142 is rebuilt from x133, x92, x132, x113 and x56 into one value that x112 absorbs.
        this.state.x142 = this.state.x133 & ~this.state.x38;
        this.state.x142 = this.state.x92 ^ this.state.x142;
        this.state.x142 = this.state.x142 & ~this.state.x132;
        this.state.x142 = this.state.x113 ^ this.state.x142;
        this.state.x142 = this.state.x56 & ~this.state.x142;
        this.state.x142 = this.state.x100 ^ this.state.x142;
        this.state.x112 = this.state.x142 ^ this.state.x112;
        // x142 is rebuilt yet again, as x38 & x30 & ~x54, and is read by the x3 and x91 steps
        // below.
        this.state.x142 = this.state.x38 & this.state.x30;
        this.state.x142 = this.state.x142 & ~this.state.x54;
        // x100 ends as x46 | (x3 ^ ((x104 ^ ((x43 ^ (x38 & ~x30)) & ~x54)) & ~x76)), using the x3
        // set to x43 ^ (x38 & x164) above.
        this.state.x100 = this.state.x38 & ~this.state.x30;
        this.state.x100 = this.state.x43 ^ this.state.x100;
        this.state.x100 = this.state.x100 & ~this.state.x54;
        this.state.x100 = this.state.x104 ^ this.state.x100;
        this.state.x100 = this.state.x100 & ~this.state.x76;
        this.state.x100 = this.state.x3 ^ this.state.x100;
        this.state.x100 = this.state.x46 | this.state.x100;
        // x17 (x132 | x68 | x38) absorbs x38 & x126 and is then gated by x56.
        this.state.x3 = this.state.x38 & this.state.x126;
        this.state.x17 = this.state.x3 ^ this.state.x17;
        this.state.x17 = this.state.x56 & this.state.x17;
        // x3 becomes x139 ^ (x38 & ~x164); x104, x142 and, further down, x125 read this value.
        this.state.x3 = this.state.x38 & ~this.state.x164;
        this.state.x3 = this.state.x139 ^ this.state.x3;
        this.state.x104 = this.state.x54 | this.state.x3;
        this.state.x142 = this.state.x3 ^ this.state.x142;
        // x150 ends as x88 ^ ((x87 ^ (x150 | x38)) & ~x132), still using x88's value x17 ^ (x88 |
        // x38) built from the entry-value x17.
        this.state.x150 = this.state.x150 | this.state.x38;
        this.state.x150 = this.state.x87 ^ this.state.x150;
        this.state.x150 = this.state.x150 & ~this.state.x132;
        this.state.x150 = this.state.x88 ^ this.state.x150;
        // x88 is then replaced by x139 ^ (x38 & x164), which differs from x3 above only in using
        // x164 instead of ~x164.
        this.state.x88 = this.state.x38 & this.state.x164;
        this.state.x88 = this.state.x139 ^ this.state.x88;
        // x27 ends as (x144 ^ (x76 | (x88 ^ x27))) | x46, where x27 held (x125 ^ x38) & ~x54.
        this.state.x27 = this.state.x88 ^ this.state.x27;
        this.state.x27 = this.state.x76 | this.state.x27;
        this.state.x27 = this.state.x144 ^ this.state.x27;
        this.state.x27 = this.state.x27 | this.state.x46;
        // x144 is reused for x139 ^ (x38 & x157) and is read by the x148 step below.
        this.state.x144 = this.state.x38 & this.state.x157;
        this.state.x144 = this.state.x139 ^ this.state.x144;
        // x65 becomes x70 ^ (x38 & x65), is folded into x143, and is then replaced by x157 ^ (x38
        // & ~x139).
        this.state.x65 = this.state.x38 & this.state.x65;
        this.state.x65 = this.state.x70 ^ this.state.x65;
        this.state.x143 = this.state.x65 ^ this.state.x143;
        this.state.x65 = this.state.x38 & ~this.state.x139;
        this.state.x65 = this.state.x157 ^ this.state.x65;
        // x148 and x166 (which held x38 & x43 & ~x54) both absorb the new x65, and x166 is then
        // cleared wherever x76 is set.
        this.state.x148 = this.state.x65 ^ this.state.x148;
        this.state.x166 = this.state.x65 ^ this.state.x166;
        this.state.x166 = this.state.x166 & ~this.state.x76;
        // x57 ends as x143 ^ (x56 & (x90 ^ (x132 | (x70 ^ (x57 | x38))))), and x51 absorbs it.
        this.state.x57 = this.state.x57 | this.state.x38;
        this.state.x57 = this.state.x70 ^ this.state.x57;
        this.state.x57 = this.state.x132 | this.state.x57;
        this.state.x57 = this.state.x90 ^ this.state.x57;
        this.state.x57 = this.state.x56 & this.state.x57;
        this.state.x57 = this.state.x143 ^ this.state.x57;
        this.state.x51 = this.state.x57 ^ this.state.x51;
        // x91's entry value is read here, before the next step overwrites it with x54 & ~x57; x57
        // holds x91 ^ (x38 & x30) at that point.
        this.state.x57 = this.state.x38 & this.state.x30;
        this.state.x57 = this.state.x91 ^ this.state.x57;
        // x91 ends as x46 | (x142 ^ ((x65 ^ (x54 & ~x57)) & ~x76)).
        this.state.x91 = this.state.x54 & ~this.state.x57;
        this.state.x91 = this.state.x65 ^ this.state.x91;
        this.state.x91 = this.state.x91 & ~this.state.x76;
        this.state.x91 = this.state.x142 ^ this.state.x91;
        this.state.x91 = this.state.x46 | this.state.x91;
        // x57 ends as (x148 ^ (x76 | (x138 ^ (x54 | x57)))) & ~x46, with x138 = x38 & x43 and x148
        // holding x65 XOR its entry value.
        this.state.x57 = this.state.x54 | this.state.x57;
        this.state.x57 = this.state.x138 ^ this.state.x57;
        this.state.x57 = this.state.x76 | this.state.x57;
        this.state.x57 = this.state.x148 ^ this.state.x57;
        this.state.x57 = this.state.x57 & ~this.state.x46;
        // x148 is replaced by x144 ^ (x54 | (x38 & ~x66)); x19, x100 and finally x9 absorb it in
        // turn, so x9 changes by the XOR of x148, x19 and x100 as they stood.
        this.state.x148 = this.state.x38 & ~this.state.x66;
        this.state.x148 = this.state.x54 | this.state.x148;
        this.state.x148 = this.state.x144 ^ this.state.x148;
        this.state.x19 = this.state.x148 ^ this.state.x19;
        this.state.x100 = this.state.x19 ^ this.state.x100;
        this.state.x9 = this.state.x100 ^ this.state.x9;
        // From the new x9 and x134: x148 and x138 both get x134 & ~x9, and the AND-then-XOR pair
        // leaves x9 & ~x134 in x142. With x9 = 0b1100 and x134 = 0b1010 that is x100 = 0b0110,
        // x148 = 0b0010 and x142 = 0b0100.
        this.state.x100 = this.state.x9 ^ this.state.x134;
        this.state.x19 = this.state.x100 & ~this.state.x63;
        this.state.x148 = this.state.x134 & ~this.state.x9;
        this.state.x144 = this.state.x148 & this.state.x63;
        this.state.x138 = this.state.x134 & ~this.state.x9;
        this.state.x142 = this.state.x134 & this.state.x9;
        this.state.x142 = this.state.x9 ^ this.state.x142;
        // x19 ends as x89 & ~((x9 & ~x134) ^ (x100 & ~x63)), with x100 = x9 ^ x134.
        this.state.x19 = this.state.x142 ^ this.state.x19;
        this.state.x19 = this.state.x89 & ~this.state.x19;
        // x133 ends as x150 ^ (x56 & ~(x146 ^ (x132 | (x126 ^ (x38 & ~x133))))), where x146 = x126
        // ^ (x38 & x146); x55 absorbs it.
        this.state.x133 = this.state.x38 & ~this.state.x133;
        this.state.x133 = this.state.x126 ^ this.state.x133;
        this.state.x133 = this.state.x132 | this.state.x133;
        this.state.x133 = this.state.x146 ^ this.state.x133;
        this.state.x133 = this.state.x56 & ~this.state.x133;
        this.state.x133 = this.state.x150 ^ this.state.x133;
        this.state.x55 = this.state.x133 ^ this.state.x55;
        // The new x55 now picks bitwise among the x31-derived words set at the top, with x47 and
        // x89 as gates; x140 still holds (x31 & x63) ^ (x39 & x31) here.
        this.state.x140 = this.state.x140 & this.state.x55;
        this.state.x140 = this.state.x153 ^ this.state.x140;
        this.state.x140 = this.state.x47 & ~this.state.x140;
        // x179 (still x39 & ~(x63 & ~x31)) becomes x153 ^ (x55 | x179), and x85, which is x47 &
        // ~x85, absorbs it.
        this.state.x179 = this.state.x55 | this.state.x179;
        this.state.x179 = this.state.x153 ^ this.state.x179;
        this.state.x85 = this.state.x179 ^ this.state.x85;
        // x58 ends as x47 & (x147 ^ (x58 & ~x55)) and is read again after x178 is formed below.
        this.state.x58 = this.state.x58 & ~this.state.x55;
        this.state.x58 = this.state.x147 ^ this.state.x58;
        this.state.x58 = this.state.x47 & this.state.x58;
        // x179 becomes x160 ^ (x180 & x55) and is XORed into the x47-gated x140; x140 is then
        // gated by ~x89 and takes x85 before x86 absorbs the result.
        this.state.x179 = this.state.x180 & this.state.x55;
        this.state.x179 = this.state.x160 ^ this.state.x179;
        this.state.x140 = this.state.x179 ^ this.state.x140;
        this.state.x140 = this.state.x89 & ~this.state.x140;
        this.state.x140 = this.state.x85 ^ this.state.x140;
        this.state.x86 = this.state.x140 ^ this.state.x86;
        // x140 is reused for x63 ^ (x55 & x147) and read by the x184 chain.
        this.state.x140 = this.state.x55 & this.state.x147;
        this.state.x140 = this.state.x63 ^ this.state.x140;
        // x187 (x184 ^ x39) becomes x47 & ~(x8 ^ (x55 & ~x187)) and waits for x180 below.
        this.state.x187 = this.state.x55 & ~this.state.x187;
        this.state.x187 = this.state.x8 ^ this.state.x187;
        this.state.x187 = this.state.x47 & ~this.state.x187;
        // x184 ends as x140 ^ (x47 & ~(x182 ^ (x184 & x55))), using x182 as set at the top.
        this.state.x184 = this.state.x184 & this.state.x55;
        this.state.x184 = this.state.x182 ^ this.state.x184;
        this.state.x184 = this.state.x47 & ~this.state.x184;
        this.state.x184 = this.state.x140 ^ this.state.x184;
        // x140 is reused once more as x47 & (x185 ^ (x183 & x55)), with x183 = x184 ^ (x39 & ~x31)
        // and x185 = x184 | x39 from the top.
        this.state.x140 = this.state.x183 & this.state.x55;
        this.state.x140 = this.state.x185 ^ this.state.x140;
        this.state.x140 = this.state.x47 & this.state.x140;
        // x185 and x182 are rebuilt from x55, x63, x95 and x155; x182 ends as x185 ^ (x47 & (x155
        // ^ (x55 & ~x95))).
        this.state.x185 = this.state.x55 | this.state.x63;
        this.state.x185 = this.state.x95 ^ this.state.x185;
        this.state.x182 = this.state.x55 & ~this.state.x95;
        this.state.x182 = this.state.x155 ^ this.state.x182;
        this.state.x182 = this.state.x47 & this.state.x182;
        this.state.x182 = this.state.x185 ^ this.state.x182;
        // x186 takes x147 ^ (x186 & ~x55) here and is read by the x183 chain below.
        this.state.x186 = this.state.x186 & ~this.state.x55;
        this.state.x186 = this.state.x147 ^ this.state.x186;
        // x180 becomes x63 ^ (x55 & ~x180); x187 then ends as (x182 ^ (x89 & ~(x180 ^ x187))) ^
        // x56 and keeps that value until it is split against x22 and x14 further down.
        this.state.x180 = this.state.x55 & ~this.state.x180;
        this.state.x180 = this.state.x63 ^ this.state.x180;
        this.state.x187 = this.state.x180 ^ this.state.x187;
        this.state.x187 = this.state.x89 & ~this.state.x187;
        this.state.x187 = this.state.x182 ^ this.state.x187;
        this.state.x187 = this.state.x187 ^ this.state.x56;
        // x178, set at the top, becomes x95 ^ (x55 & ~x178), and x58 absorbs it.
        this.state.x178 = this.state.x55 & ~this.state.x178;
        this.state.x178 = this.state.x95 ^ this.state.x178;
        this.state.x58 = this.state.x178 ^ this.state.x58;
        // x18 ends as x48 ^ (x18 & x55) with x18 = x39 & x31 & x63; x140 absorbs it and is gated
        // by ~x89, and x10 takes the result after x184 is XORed in.
        this.state.x18 = this.state.x18 & this.state.x55;
        this.state.x18 = this.state.x48 ^ this.state.x18;
        this.state.x140 = this.state.x18 ^ this.state.x140;
        this.state.x140 = this.state.x89 & ~this.state.x140;
        this.state.x140 = this.state.x184 ^ this.state.x140;
        this.state.x10 = this.state.x140 ^ this.state.x10;
        // x183 ends as x58 ^ (x89 & (x186 ^ (x47 & ~(x181 ^ (x183 & x55))))), and x124 absorbs it.
        // x124 gated the x42 steps with its entry value; every later read of x124 sees this
        // updated one.
        this.state.x183 = this.state.x183 & this.state.x55;
        this.state.x183 = this.state.x181 ^ this.state.x183;
        this.state.x183 = this.state.x47 & ~this.state.x183;
        this.state.x183 = this.state.x186 ^ this.state.x183;
        this.state.x183 = this.state.x89 & this.state.x183;
        this.state.x183 = this.state.x58 ^ this.state.x183;
        this.state.x124 = this.state.x183 ^ this.state.x124;
        // x96 ends as (x68 ^ (x38 & ~x96)) & ~x132; x68 is read here just before it is
        // overwritten.
        this.state.x96 = this.state.x38 & ~this.state.x96;
        this.state.x96 = this.state.x68 ^ this.state.x96;
        this.state.x96 = this.state.x96 & ~this.state.x132;
        // x68 becomes x131 ^ (x54 & (x139 ^ (x38 & ~x30))), with x131 = x157 ^ x38, and is read by
        // the x125 chain.
        this.state.x68 = this.state.x38 & ~this.state.x30;
        this.state.x68 = this.state.x139 ^ this.state.x68;
        this.state.x68 = this.state.x68 & this.state.x54;
        this.state.x68 = this.state.x131 ^ this.state.x68;
        // x131 is replaced by x125 ^ (x38 & ~x164) and passed along x104, x166 and x57 into x129.
        // The step that cleared x0 read x129's entry value; the x117 steps further down read this
        // updated one.
        this.state.x131 = this.state.x38 & ~this.state.x164;
        this.state.x131 = this.state.x125 ^ this.state.x131;
        this.state.x104 = this.state.x131 ^ this.state.x104;
        this.state.x166 = this.state.x104 ^ this.state.x166;
        this.state.x57 = this.state.x166 ^ this.state.x57;
        this.state.x129 = this.state.x57 ^ this.state.x129;
        // x125 ends as x68 ^ ((x3 ^ (x54 | (x30 ^ (x38 & x125)))) & ~x76), using the x3 = x139 ^
        // (x38 & ~x164) set above; x91 and then x121 absorb it.
        this.state.x125 = this.state.x38 & this.state.x125;
        this.state.x125 = this.state.x30 ^ this.state.x125;
        this.state.x125 = this.state.x54 | this.state.x125;
        this.state.x125 = this.state.x3 ^ this.state.x125;
        this.state.x125 = this.state.x125 & ~this.state.x76;
        this.state.x125 = this.state.x68 ^ this.state.x125;
        this.state.x91 = this.state.x125 ^ this.state.x91;
        this.state.x121 = this.state.x91 ^ this.state.x121;
        this.state.x91 = this.state.x121 | this.state.x33;
        this.state.x125 = this.state.x154 & ~this.state.x121;
        // x66 becomes x127 ^ (x38 & ~x66), and x128 ends as x111 ^ (x76 | (x66 ^ x128)); the x128
        // here is x54 | (x43 ^ (x38 & ~x66)), built from x66 before it was replaced.
        this.state.x66 = this.state.x38 & ~this.state.x66;
        this.state.x66 = this.state.x127 ^ this.state.x66;
        this.state.x128 = this.state.x66 ^ this.state.x128;
        this.state.x128 = this.state.x76 | this.state.x128;
        this.state.x128 = this.state.x111 ^ this.state.x128;
        // x27, the x46-ORed chain from above, absorbs x128 and x61 absorbs x27; the new x61 is the
        // selector for the next forty steps.
        this.state.x27 = this.state.x128 ^ this.state.x27;
        this.state.x61 = this.state.x27 ^ this.state.x61;
        // Each word below combines x61 with x7, x37 and their splits (x137 = x7 & x37, x78 = x37 &
        // ~x7, x141 = x37 | x7, x52 and x165 = x7 & ~x37). Several targets (x128, x66, x3, x57,
        // x166, x104) were last read in the x38 group, so this block must follow it.
        this.state.x27 = this.state.x61 & ~this.state.x7;
        // x128 = x37 ^ (x61 & x7), x111 = x61 & x7 & x37 and x66 = x141 ^ (x61 & x7).
        this.state.x128 = this.state.x61 & this.state.x7;
        this.state.x128 = this.state.x37 ^ this.state.x128;
        this.state.x111 = this.state.x61 & this.state.x137;
        this.state.x66 = this.state.x61 & this.state.x7;
        this.state.x66 = this.state.x141 ^ this.state.x66;
        // x127 = x31 & ~x61 and x68 = x61 & ~x15 are read again in the x23 steps.
        this.state.x127 = this.state.x31 & ~this.state.x61;
        this.state.x68 = this.state.x61 & ~this.state.x15;
        // x3 = x137 ^ (x61 & x78) is later masked by ~x29 and joins the x27 chain.
        this.state.x3 = this.state.x61 & this.state.x78;
        this.state.x3 = this.state.x137 ^ this.state.x3;
        this.state.x57 = this.state.x61 & ~this.state.x7;
        this.state.x57 = this.state.x137 ^ this.state.x57;
        this.state.x166 = this.state.x61 & ~this.state.x37;
        this.state.x166 = this.state.x141 ^ this.state.x166;
        this.state.x104 = this.state.x52 ^ this.state.x61;
        // x131 = x61 | x31 and x139 = x131 & ~x31 = x61 & ~x31: with x61 = 0b1100 and x31 =
        // 0b1010, x131 = 0b1110 and x139 = 0b0100.
        this.state.x131 = this.state.x61 | this.state.x31;
        this.state.x139 = this.state.x131 & ~this.state.x31;
        // x183 = x15 | x61 | x31 and x58 = (x61 | x31) & ~x15 feed the x23 steps.
        this.state.x183 = this.state.x15 | this.state.x131;
        this.state.x58 = this.state.x131 & ~this.state.x15;
        // x186 = x61 & x31 and x181 = x31 & ~x186 = x31 & ~x61; with the same inputs, x186 =
        // 0b1000 and x181 = 0b0010.
        this.state.x186 = this.state.x61 & this.state.x31;
        this.state.x181 = this.state.x31 & ~this.state.x186;
        this.state.x140 = this.state.x181 & ~this.state.x15;
        this.state.x184 = this.state.x15 | this.state.x181;
        // x18 = x141 ^ x61, x48 = x61 & x7 and x178 = x61 ^ x31; x178 is later ANDed with x23.
        this.state.x18 = this.state.x141 ^ this.state.x61;
        this.state.x48 = this.state.x61 & this.state.x7;
        this.state.x178 = this.state.x61 ^ this.state.x31;
        // x95 = x7 ^ (x61 & ~x137) and x52 = x37 ^ (x61 & ~x52), where x52 still held x7 & ~x37.
        this.state.x95 = this.state.x61 & ~this.state.x137;
        this.state.x95 = this.state.x7 ^ this.state.x95;
        this.state.x52 = this.state.x61 & ~this.state.x52;
        this.state.x52 = this.state.x37 ^ this.state.x52;
        this.state.x182 = this.state.x61 & this.state.x78;
        this.state.x182 = this.state.x7 ^ this.state.x182;
        // x180 = x61 & ~x31 & ~x15; x147 = x137 ^ (x61 & x165) and x185 = x137 ^ (x61 & x7).
        this.state.x180 = this.state.x61 & ~this.state.x31;
        this.state.x180 = this.state.x180 & ~this.state.x15;
        this.state.x147 = this.state.x61 & this.state.x165;
        this.state.x147 = this.state.x137 ^ this.state.x147;
        this.state.x185 = this.state.x61 & this.state.x7;
        this.state.x185 = this.state.x137 ^ this.state.x185;
        // x137's value x7 & x37 was last read just above; it now becomes x113 ^ (x38 & ~x30) and
        // is passed through x96 and x17 into x29.
        this.state.x137 = this.state.x38 & ~this.state.x30;
        this.state.x137 = this.state.x113 ^ this.state.x137;
        this.state.x96 = this.state.x137 ^ this.state.x96;
        this.state.x17 = this.state.x96 ^ this.state.x17;
        this.state.x29 = this.state.x17 ^ this.state.x29;
        // From here to x22 most words are selected by ~x29 and then cleared by x53 or gated by
        // x45, neither of which is reassigned in this method; x17 becomes x128 ^ (x29 & ~x7).
        this.state.x17 = this.state.x29 & ~this.state.x7;
        this.state.x17 = this.state.x128 ^ this.state.x17;
        this.state.x182 = this.state.x182 & ~this.state.x29;
        this.state.x182 = this.state.x18 ^ this.state.x182;
        // x18 = (x37 ^ (x111 & ~x29)) & ~x53 with x111 = x61 & x7 & x37.
        this.state.x18 = this.state.x111 & ~this.state.x29;
        this.state.x18 = this.state.x37 ^ this.state.x18;
        this.state.x18 = this.state.x18 & ~this.state.x53;
        // x147 = x48 ^ (x147 & ~x29) and x141 = (x66 ^ (x141 | x29)) & ~x53, both reading values
        // set in the x61 block.
        this.state.x147 = this.state.x147 & ~this.state.x29;
        this.state.x147 = this.state.x48 ^ this.state.x147;
        this.state.x141 = this.state.x141 | this.state.x29;
        this.state.x141 = this.state.x66 ^ this.state.x141;
        this.state.x141 = this.state.x141 & ~this.state.x53;
        // x66 and x78 each take an x61 split through ~x29 and ~x53; x78 ends as x45 & ~(x147 ^
        // ((x185 ^ (x165 & ~x29)) & ~x53)).
        this.state.x66 = this.state.x185 & ~this.state.x29;
        this.state.x66 = this.state.x78 ^ this.state.x66;
        this.state.x66 = this.state.x66 & ~this.state.x53;
        this.state.x78 = this.state.x165 & ~this.state.x29;
        this.state.x78 = this.state.x185 ^ this.state.x78;
        this.state.x78 = this.state.x78 & ~this.state.x53;
        this.state.x78 = this.state.x147 ^ this.state.x78;
        this.state.x78 = this.state.x45 & ~this.state.x78;
        // x147 is replaced by x165 ^ (x29 & ~x7), where x165 is still x7 & ~x37, right after x78
        // read the previous x147.
        this.state.x147 = this.state.x29 & ~this.state.x7;
        this.state.x147 = this.state.x165 ^ this.state.x147;
        // x165 becomes x52 ^ (x3 & ~x29) and is XORed into x66 before x66 is replaced by x45 &
        // ~x66.
        this.state.x165 = this.state.x3 & ~this.state.x29;
        this.state.x165 = this.state.x52 ^ this.state.x165;
        this.state.x66 = this.state.x165 ^ this.state.x66;
        this.state.x66 = this.state.x45 & ~this.state.x66;
        this.state.x165 = this.state.x21 & ~this.state.x29;
        // x52 = (x29 | x104) & ~x53, using x104 = x52 ^ x61 from the x61 block, where x52 was x7 &
        // ~x37.
        this.state.x52 = this.state.x29 | this.state.x104;
        this.state.x52 = this.state.x52 & ~this.state.x53;
        // x166 ends as x17 ^ (x53 | (x57 ^ (x166 | x29))); x78 absorbs it and x2 absorbs x78.
        this.state.x166 = this.state.x166 | this.state.x29;
        this.state.x166 = this.state.x57 ^ this.state.x166;
        this.state.x166 = this.state.x53 | this.state.x166;
        this.state.x166 = this.state.x17 ^ this.state.x166;
        this.state.x78 = this.state.x166 ^ this.state.x78;
        this.state.x2 = this.state.x78 ^ this.state.x2;
        // x78 is reused for x45 & ~(x147 ^ (x29 & x27 & ~x53)), with x27 = x61 & ~x7, and is read
        // again only when x27 is folded into it for x22.
        this.state.x78 = this.state.x29 & this.state.x27;
        this.state.x78 = this.state.x78 & ~this.state.x53;
        this.state.x78 = this.state.x147 ^ this.state.x78;
        this.state.x78 = this.state.x45 & ~this.state.x78;
        // x147 = x128 ^ (x95 & ~x29); x52 and x66 absorb it, and x159 takes the result.
        this.state.x147 = this.state.x95 & ~this.state.x29;
        this.state.x147 = this.state.x128 ^ this.state.x147;
        this.state.x52 = this.state.x147 ^ this.state.x52;
        this.state.x66 = this.state.x52 ^ this.state.x66;
        this.state.x159 = this.state.x66 ^ this.state.x159;
        // x111 becomes x95 ^ (x29 & ~x111) and joins x18; x104 becomes x128 ^ (x29 & ~x104); x141
        // then ends as x18 ^ (x45 & ~(x104 ^ x141)) and x4 absorbs it.
        this.state.x111 = this.state.x29 & ~this.state.x111;
        this.state.x111 = this.state.x95 ^ this.state.x111;
        this.state.x18 = this.state.x111 ^ this.state.x18;
        this.state.x104 = this.state.x29 & ~this.state.x104;
        this.state.x104 = this.state.x128 ^ this.state.x104;
        this.state.x141 = this.state.x104 ^ this.state.x141;
        this.state.x141 = this.state.x45 & ~this.state.x141;
        this.state.x141 = this.state.x18 ^ this.state.x141;
        this.state.x4 = this.state.x141 ^ this.state.x4;
        // x27 ends as x182 ^ (x53 | (x3 ^ (x29 & x27))), with x182 built from x18 and ~x29 above;
        // x78 absorbs it and x22 takes x78.
        this.state.x27 = this.state.x29 & this.state.x27;
        this.state.x27 = this.state.x3 ^ this.state.x27;
        this.state.x27 = this.state.x53 | this.state.x27;
        this.state.x27 = this.state.x182 ^ this.state.x27;
        this.state.x78 = this.state.x27 ^ this.state.x78;
        this.state.x22 = this.state.x78 ^ this.state.x22;
        // Splits of x187 and x22, several read once x14 is updated. With x187 = 0b1100 and x22 =
        // 0b1010: x78 = 0b1110, x27 = 0b0110, x182 = 0b0100, x3 = 0b1110 (equal to x78), x141 =
        // 0b0010, and x18 and x104 both 0b1000 (x22 & x187).
        this.state.x78 = this.state.x187 | this.state.x22;
        this.state.x27 = this.state.x187 ^ this.state.x22;
        this.state.x182 = this.state.x187 & ~this.state.x22;
        this.state.x3 = this.state.x182 | this.state.x22;
        this.state.x141 = this.state.x22 & ~this.state.x187;
        this.state.x18 = this.state.x22 & ~this.state.x141;
        this.state.x104 = this.state.x22 & this.state.x187;
        // A new chain starts from x0 (its entry value cleared by x129): x71 absorbs it, x114
        // becomes x94 ^ (x117 & ~(x71 ^ x114)), and x102 then x44 absorb it. x117 still has its
        // entry value here.
        this.state.x71 = this.state.x0 ^ this.state.x71;
        this.state.x114 = this.state.x71 ^ this.state.x114;
        this.state.x114 = this.state.x117 & ~this.state.x114;
        this.state.x114 = this.state.x94 ^ this.state.x114;
        this.state.x102 = this.state.x114 ^ this.state.x102;
        this.state.x44 = this.state.x102 ^ this.state.x44;
        // x114 and x102 both end as x44 & ~x132 & ~x122 (x102 is narrowed after x114 copied from
        // it); each copy is later changed on its own path.
        this.state.x102 = this.state.x44 & ~this.state.x132;
        this.state.x114 = this.state.x102 & ~this.state.x122;
        this.state.x102 = this.state.x102 & ~this.state.x122;
        // x94 = x132 | x44, and the OR-then-XOR pair leaves x122 & ~x94 in x71: with x122 = 0b1100
        // and x94 = 0b1010 it gives 0b1110, then 0b0100.
        this.state.x94 = this.state.x132 | this.state.x44;
        this.state.x71 = this.state.x122 | this.state.x94;
        this.state.x71 = this.state.x94 ^ this.state.x71;
        // This group is gated by x36, x56, x108 and x122 with their entry values; x56 and x36 are
        // replaced only in the x117 steps, x122 near the end, and x108 never.
        this.state.x82 = this.state.x71 ^ this.state.x82;
        this.state.x82 = this.state.x36 | this.state.x82;
        // x71 is reused for x122 | (x94 & ~x132) and kept until x66 is XORed into it.
        this.state.x71 = this.state.x94 & ~this.state.x132;
        this.state.x71 = this.state.x122 | this.state.x71;
        // x102 ends as x132 ^ (x56 & ~(x94 ^ x102)); x162 absorbs it and is ORed with x108.
        this.state.x102 = this.state.x94 ^ this.state.x102;
        this.state.x102 = this.state.x56 & ~this.state.x102;
        this.state.x102 = this.state.x132 ^ this.state.x102;
        this.state.x162 = this.state.x102 ^ this.state.x162;
        this.state.x162 = this.state.x108 | this.state.x162;
        // x102 is reset to x132 & ~x44; x99 and x82 draw on it before it is narrowed and XORed
        // with x94 into x101.
        this.state.x102 = this.state.x132 & ~this.state.x44;
        this.state.x99 = this.state.x102 ^ this.state.x99;
        this.state.x99 = this.state.x56 & this.state.x99;
        this.state.x82 = this.state.x99 ^ this.state.x82;
        this.state.x82 = this.state.x82 & ~this.state.x108;
        this.state.x99 = this.state.x102 & ~this.state.x122;
        this.state.x99 = this.state.x99 & ~this.state.x56;
        this.state.x99 = this.state.x36 | this.state.x99;
        this.state.x102 = this.state.x102 & ~this.state.x122;
        this.state.x102 = this.state.x94 ^ this.state.x102;
        this.state.x101 = this.state.x102 ^ this.state.x101;
        this.state.x101 = this.state.x36 | this.state.x101;
        // x102 is reset once more, to x44 ^ x132, and keeps that value until x122 reads it near
        // the end; x0 becomes x94 ^ (x122 | x102).
        this.state.x102 = this.state.x44 ^ this.state.x132;
        this.state.x0 = this.state.x122 | this.state.x102;
        this.state.x0 = this.state.x94 ^ this.state.x0;
        this.state.x128 = this.state.x56 & ~this.state.x0;
        this.state.x114 = this.state.x102 ^ this.state.x114;
        this.state.x114 = this.state.x56 | this.state.x114;
        // x111 = x44 & x132 drives the next steps; x72, x95 and x163 each absorb a variant of it
        // and are ORed with x36.
        this.state.x111 = this.state.x44 & this.state.x132;
        this.state.x72 = this.state.x111 ^ this.state.x72;
        this.state.x72 = this.state.x36 | this.state.x72;
        this.state.x95 = this.state.x111 & ~this.state.x122;
        this.state.x95 = this.state.x94 ^ this.state.x95;
        this.state.x95 = this.state.x36 | this.state.x95;
        // The OR-then-XOR pair leaves x122 & ~x111 in x66, the same reduction used for x71 above.
        this.state.x66 = this.state.x122 | this.state.x111;
        this.state.x66 = this.state.x111 ^ this.state.x66;
        this.state.x163 = this.state.x66 ^ this.state.x163;
        this.state.x163 = this.state.x36 | this.state.x163;
        this.state.x66 = this.state.x111 & this.state.x56;
        this.state.x52 = this.state.x122 | this.state.x111;
        this.state.x52 = this.state.x102 ^ this.state.x52;
        this.state.x66 = this.state.x52 ^ this.state.x66;
        this.state.x99 = this.state.x66 ^ this.state.x99;
        // x66 = x132 & ~x111; x52 ends as (x94 ^ (x122 | x66)) ^ (x56 & ~(x122 | x66)) and flows
        // into x95, which is then cleared wherever x108 is set.
        this.state.x66 = this.state.x132 & ~this.state.x111;
        this.state.x52 = this.state.x122 | this.state.x66;
        this.state.x52 = this.state.x56 & ~this.state.x52;
        this.state.x147 = this.state.x122 | this.state.x66;
        this.state.x147 = this.state.x94 ^ this.state.x147;
        this.state.x52 = this.state.x147 ^ this.state.x52;
        this.state.x95 = this.state.x52 ^ this.state.x95;
        this.state.x95 = this.state.x95 & ~this.state.x108;
        // x71, x156, x72 and x162 chain into x23; each step XORs the previous result into a word
        // that already carries its own terms.
        this.state.x71 = this.state.x66 ^ this.state.x71;
        this.state.x156 = this.state.x71 ^ this.state.x156;
        this.state.x72 = this.state.x156 ^ this.state.x72;
        this.state.x162 = this.state.x72 ^ this.state.x162;
        this.state.x23 = this.state.x162 ^ this.state.x23;
        // The x23 steps combine x23 with words set in the x61 block (x139 = x61 & ~x31, x186 = x61
        // & x31, x131 = x61 | x31, x178 = x61 ^ x31, x127 = x31 & ~x61), gated by x15, x7 and x39.
        this.state.x162 = this.state.x139 ^ this.state.x23;
        // x72 = x15 | x162, and the AND-then-XOR pair leaves x162 & ~x15, so x156 = x7 & ~(x162 &
        // ~x15).
        this.state.x72 = this.state.x15 | this.state.x162;
        this.state.x156 = this.state.x162 & this.state.x15;
        this.state.x156 = this.state.x162 ^ this.state.x156;
        this.state.x156 = this.state.x7 & ~this.state.x156;
        // x162 is reused for x131 ^ (x23 & ~x186) and kept until x178 is finished below.
        this.state.x162 = this.state.x23 & ~this.state.x186;
        this.state.x162 = this.state.x131 ^ this.state.x162;
        this.state.x68 = this.state.x162 ^ this.state.x68;
        this.state.x68 = this.state.x7 & ~this.state.x68;
        // x66 ends as (x23 & x61) ^ (x15 | (x131 ^ (x23 & x178))) and is XORed into x72, which is
        // then gated by x39.
        this.state.x66 = this.state.x23 & this.state.x178;
        this.state.x66 = this.state.x131 ^ this.state.x66;
        this.state.x66 = this.state.x15 | this.state.x66;
        this.state.x52 = this.state.x23 & ~this.state.x131;
        this.state.x52 = this.state.x127 ^ this.state.x52;
        this.state.x72 = this.state.x52 ^ this.state.x72;
        this.state.x72 = this.state.x7 & ~this.state.x72;
        this.state.x52 = this.state.x23 & this.state.x61;
        this.state.x66 = this.state.x52 ^ this.state.x66;
        this.state.x72 = this.state.x66 ^ this.state.x72;
        this.state.x72 = this.state.x39 & this.state.x72;
        // x180 absorbs x127 ^ (x23 & ~x186), x68 absorbs x180, and x68 is then gated by x39.
        this.state.x66 = this.state.x23 & ~this.state.x186;
        this.state.x66 = this.state.x127 ^ this.state.x66;
        this.state.x180 = this.state.x66 ^ this.state.x180;
        this.state.x68 = this.state.x180 ^ this.state.x68;
        this.state.x68 = this.state.x39 & this.state.x68;
        // x140 (x181 & ~x15 from the x61 block) takes x31 ^ (x23 & x61), is gated by x7, takes
        // x139 ^ (x23 & ~x131), and ends as x39 & ~x140.
        this.state.x180 = this.state.x23 & this.state.x61;
        this.state.x180 = this.state.x31 ^ this.state.x180;
        this.state.x140 = this.state.x180 ^ this.state.x140;
        this.state.x140 = this.state.x7 & this.state.x140;
        this.state.x180 = this.state.x23 & ~this.state.x131;
        this.state.x180 = this.state.x139 ^ this.state.x180;
        this.state.x140 = this.state.x180 ^ this.state.x140;
        this.state.x140 = this.state.x39 & ~this.state.x140;
        // x178 becomes x186 ^ (x23 & ~x178) and joins x58, then is reused for x181 ^ (x23 & x131).
        this.state.x178 = this.state.x23 & ~this.state.x178;
        this.state.x178 = this.state.x186 ^ this.state.x178;
        this.state.x58 = this.state.x178 ^ this.state.x58;
        this.state.x178 = this.state.x23 & this.state.x131;
        this.state.x178 = this.state.x181 ^ this.state.x178;
        this.state.x184 = this.state.x178 ^ this.state.x184;
        this.state.x184 = this.state.x7 & this.state.x184;
        // x83 still holds x15 | x31 from the top and x81 still x7 & ~(x31 & x15); x83 absorbs
        // x178, x81 absorbs x83, and x140 takes x81.
        this.state.x83 = this.state.x178 ^ this.state.x83;
        this.state.x81 = this.state.x83 ^ this.state.x81;
        this.state.x140 = this.state.x81 ^ this.state.x140;
        this.state.x140 = this.state.x140 ^ this.state.x122;
        // The AND-then-XOR pair leaves x61 & ~x23 in x81, which becomes x7 & ~(x61 & ~x23 & x15)
        // before x58 is XORed in.
        this.state.x81 = this.state.x23 & this.state.x61;
        this.state.x81 = this.state.x61 ^ this.state.x81;
        this.state.x81 = this.state.x81 & this.state.x15;
        this.state.x81 = this.state.x7 & ~this.state.x81;
        this.state.x81 = this.state.x58 ^ this.state.x81;
        // The same pattern leaves x131 | x23 in x58; x183 (x15 | x61 | x31) absorbs it, is gated
        // by x7, becomes x39 & ~x183, and x32 takes it with x81 XORed in.
        this.state.x58 = this.state.x23 & ~this.state.x131;
        this.state.x58 = this.state.x131 ^ this.state.x58;
        this.state.x183 = this.state.x58 ^ this.state.x183;
        this.state.x183 = this.state.x7 & this.state.x183;
        this.state.x183 = this.state.x39 & ~this.state.x183;
        this.state.x183 = this.state.x81 ^ this.state.x183;
        this.state.x32 = this.state.x183 ^ this.state.x32;
        // x183, x81 and x58 all get x32 & ~x159, using the x159 updated in the x29 steps; three
        // copies are kept because each is changed separately further down. x131 = (x159 | x32) ^
        // x32 = x159 & ~x32, and x83 = x159 | x32.
        this.state.x183 = this.state.x32 & ~this.state.x159;
        this.state.x81 = this.state.x32 & ~this.state.x159;
        this.state.x58 = this.state.x32 & ~this.state.x159;
        this.state.x131 = this.state.x159 | this.state.x32;
        this.state.x131 = this.state.x32 ^ this.state.x131;
        this.state.x83 = this.state.x159 | this.state.x32;
        // x178 = x139 ^ (x23 & ~x61), then x139 is reused for x178 ^ x15; x184, x68 and x50 take
        // it in turn.
        this.state.x178 = this.state.x23 & ~this.state.x61;
        this.state.x178 = this.state.x139 ^ this.state.x178;
        this.state.x139 = this.state.x178 ^ this.state.x15;
        this.state.x184 = this.state.x139 ^ this.state.x184;
        this.state.x68 = this.state.x184 ^ this.state.x68;
        this.state.x50 = this.state.x68 ^ this.state.x50;
        // Splits of the new x50 and x4, most read once x42 and x26 are updated. With x4 = 0b1100
        // and x50 = 0b1010: x68 and x66 are 0b1110 (x4 | x50), x184 and x186 are 0b1000 (x4 &
        // x50), x139 = 0b0110, x181 = 0b0100 and x180 = 0b0010.
        this.state.x68 = this.state.x4 | this.state.x50;
        this.state.x184 = this.state.x50 & this.state.x4;
        this.state.x139 = this.state.x50 ^ this.state.x4;
        this.state.x181 = this.state.x4 & ~this.state.x50;
        this.state.x186 = this.state.x4 & ~this.state.x181;
        this.state.x180 = this.state.x50 & ~this.state.x4;
        this.state.x66 = this.state.x4 | this.state.x180;
        // x178 ends as x162 ^ (x15 | x178) with x162 = x131 ^ (x23 & ~x186); it flows through x156
        // and x72 into x54, which gated the x38 group with its entry value.
        this.state.x178 = this.state.x15 | this.state.x178;
        this.state.x178 = this.state.x162 ^ this.state.x178;
        this.state.x156 = this.state.x178 ^ this.state.x156;
        this.state.x72 = this.state.x156 ^ this.state.x72;
        this.state.x54 = this.state.x72 ^ this.state.x54;
        // x71 ends as (x0 ^ (x56 | x71)) & ~x36, reading x56 before it is replaced and x0 as x94 ^
        // (x122 | x102).
        this.state.x71 = this.state.x56 | this.state.x71;
        this.state.x71 = this.state.x0 ^ this.state.x71;
        this.state.x71 = this.state.x71 & ~this.state.x36;
        // x163 ends as x99 ^ (x108 | ((x56 | x111) ^ x163)) and x117 absorbs it. x117 gated the
        // x19 and x114 chains with its entry value; from here every read sees the new one.
        this.state.x111 = this.state.x56 | this.state.x111;
        this.state.x163 = this.state.x111 ^ this.state.x163;
        this.state.x163 = this.state.x108 | this.state.x163;
        this.state.x163 = this.state.x99 ^ this.state.x163;
        this.state.x117 = this.state.x163 ^ this.state.x117;
        // The x117 group is gated by x134, x11, x161, x41, x129 and x112, and several words (x130,
        // x158, x57, x176) are reused as splits of x117 and x134.
        this.state.x163 = this.state.x117 & ~this.state.x134;
        this.state.x99 = this.state.x163 & ~this.state.x11;
        this.state.x99 = this.state.x117 ^ this.state.x99;
        this.state.x111 = this.state.x161 | this.state.x99;
        this.state.x111 = this.state.x117 ^ this.state.x111;
        this.state.x111 = this.state.x41 | this.state.x111;
        // x56 and x0 both get x163 & ~x161 with x163 = x117 & ~x134; x56's previous value was last
        // read just above.
        this.state.x56 = this.state.x163 & ~this.state.x161;
        this.state.x0 = this.state.x163 & ~this.state.x161;
        // x158 becomes x1 ^ (x117 & ~x158), x1 then holds x129 & x158, and x72 ends as x158 ^
        // ((x117 | x67) & ~x129).
        this.state.x158 = this.state.x117 & ~this.state.x158;
        this.state.x158 = this.state.x1 ^ this.state.x158;
        this.state.x1 = this.state.x129 & this.state.x158;
        this.state.x72 = this.state.x117 | this.state.x67;
        this.state.x72 = this.state.x72 & ~this.state.x129;
        this.state.x72 = this.state.x158 ^ this.state.x72;
        // x158 is reused as x134 & ~x117; x178 = x158 & ~x11 & ~x161 and x156 = x161 | (x158 &
        // ~x11).
        this.state.x158 = this.state.x134 & ~this.state.x117;
        this.state.x156 = this.state.x158 & ~this.state.x11;
        this.state.x178 = this.state.x156 & ~this.state.x161;
        this.state.x156 = this.state.x161 | this.state.x156;
        // x130 becomes x64 ^ (x117 | x130) and x1 absorbs it; x130 is then reused as x134 | x117.
        this.state.x130 = this.state.x117 | this.state.x130;
        this.state.x130 = this.state.x64 ^ this.state.x130;
        this.state.x1 = this.state.x130 ^ this.state.x1;
        this.state.x130 = this.state.x134 | this.state.x117;
        this.state.x162 = this.state.x11 | this.state.x130;
        // The OR-then-XOR pair leaves x161 & ~x130 in x127; x52, x147 and x17 each start as x130 &
        // ~x11 (x52 is used once and reset to it) and are changed separately below.
        this.state.x127 = this.state.x161 | this.state.x130;
        this.state.x127 = this.state.x130 ^ this.state.x127;
        this.state.x52 = this.state.x130 & ~this.state.x11;
        this.state.x52 = this.state.x134 ^ this.state.x52;
        this.state.x0 = this.state.x52 ^ this.state.x0;
        this.state.x0 = this.state.x41 | this.state.x0;
        this.state.x52 = this.state.x130 & ~this.state.x11;
        this.state.x147 = this.state.x130 & ~this.state.x11;
        // x94 = (x134 | x117) & ~x117, which equals x134 & ~x117.
        this.state.x94 = this.state.x130 & ~this.state.x117;
        this.state.x166 = this.state.x11 | this.state.x94;
        this.state.x166 = this.state.x163 ^ this.state.x166;
        this.state.x17 = this.state.x130 & ~this.state.x11;
        this.state.x17 = this.state.x161 | this.state.x17;
        // x168 ends as x129 & ~(x117 & x168), reading the x129 updated in the x38 group.
        this.state.x168 = this.state.x117 & this.state.x168;
        this.state.x168 = this.state.x129 & ~this.state.x168;
        // x57 = x134 & x117; x185 = x117 ^ (x57 & ~x11) feeds x48 = x161 | x185 and is then
        // reduced to x41 | (x117 ^ (x185 & x161)).
        this.state.x57 = this.state.x134 & this.state.x117;
        this.state.x185 = this.state.x57 & ~this.state.x11;
        this.state.x185 = this.state.x117 ^ this.state.x185;
        this.state.x48 = this.state.x161 | this.state.x185;
        this.state.x185 = this.state.x185 & this.state.x161;
        this.state.x185 = this.state.x117 ^ this.state.x185;
        this.state.x185 = this.state.x41 | this.state.x185;
        // x96 = x117 & ~x57 = x117 & ~x134; x137 becomes x130 ^ (x11 | x96), x156 absorbs it, and
        // x111 absorbs x156.
        this.state.x96 = this.state.x117 & ~this.state.x57;
        this.state.x137 = this.state.x11 | this.state.x96;
        this.state.x137 = this.state.x130 ^ this.state.x137;
        this.state.x156 = this.state.x137 ^ this.state.x156;
        this.state.x111 = this.state.x156 ^ this.state.x111;
        // x73, still x161 | x134, absorbs x147 (now x96 ^ (x130 & ~x11)), is cleared where x41 is
        // set, takes x127 and ends as x112 & ~x73.
        this.state.x147 = this.state.x96 ^ this.state.x147;
        this.state.x73 = this.state.x147 ^ this.state.x73;
        this.state.x73 = this.state.x73 & ~this.state.x41;
        this.state.x73 = this.state.x127 ^ this.state.x73;
        this.state.x73 = this.state.x112 & ~this.state.x73;
        // x178 absorbs x57; x127 is reused for x158 ^ (x57 & ~x11), and x158 then ends as (x117 ^
        // (x161 & ~(x130 ^ (x11 | x117)))) & ~x41.
        this.state.x178 = this.state.x57 ^ this.state.x178;
        this.state.x127 = this.state.x57 & ~this.state.x11;
        this.state.x127 = this.state.x158 ^ this.state.x127;
        this.state.x158 = this.state.x11 | this.state.x117;
        this.state.x158 = this.state.x130 ^ this.state.x158;
        this.state.x158 = this.state.x161 & ~this.state.x158;
        this.state.x158 = this.state.x117 ^ this.state.x158;
        this.state.x158 = this.state.x158 & ~this.state.x41;
        // Clears x6 wherever x117 is set; x6 is read once more in the x119 chain.
        this.state.x6 = this.state.x6 & ~this.state.x117;
        // x74 ends as x1 ^ (x161 | (x176 ^ (x129 & (x98 ^ (x117 & x74))))), using the entry values
        // of x98 and x176, which are replaced right after. x42 absorbs it: its second update in a
        // call, so the x74, x1 and x26 steps below see the new x42.
        this.state.x74 = this.state.x117 & this.state.x74;
        this.state.x74 = this.state.x98 ^ this.state.x74;
        this.state.x74 = this.state.x129 & this.state.x74;
        this.state.x74 = this.state.x176 ^ this.state.x74;
        this.state.x74 = this.state.x161 | this.state.x74;
        this.state.x74 = this.state.x1 ^ this.state.x74;
        this.state.x42 = this.state.x74 ^ this.state.x42;
        // x74 is reused for x124 | (x50 ^ (x42 & ~x186)), with x186 = x4 & x50, and is read only
        // by the last step; x1 becomes x42 & ~x180 and waits for x177.
        this.state.x74 = this.state.x42 & ~this.state.x186;
        this.state.x74 = this.state.x50 ^ this.state.x74;
        this.state.x74 = this.state.x124 | this.state.x74;
        this.state.x1 = this.state.x42 & ~this.state.x180;
        // x176 = x134 ^ x117; x98, x48 and x185 take it through x11 and x57, and x162, x17, x0 and
        // x73 chain it into x14.
        this.state.x176 = this.state.x134 ^ this.state.x117;
        this.state.x98 = this.state.x176 & ~this.state.x11;
        this.state.x98 = this.state.x57 ^ this.state.x98;
        this.state.x48 = this.state.x98 ^ this.state.x48;
        this.state.x185 = this.state.x48 ^ this.state.x185;
        this.state.x162 = this.state.x176 ^ this.state.x162;
        this.state.x17 = this.state.x162 ^ this.state.x17;
        this.state.x0 = this.state.x17 ^ this.state.x0;
        this.state.x73 = this.state.x0 ^ this.state.x73;
        this.state.x14 = this.state.x73 ^ this.state.x14;
        // The AND-then-XOR pairs leave x187 & ~x14 in x73 and x14 | x187 in x48. With x14 = 0b1010
        // and x187 = 0b1100, x73 = 0b0100 and x48 = 0b1110.
        this.state.x73 = this.state.x14 & this.state.x187;
        this.state.x73 = this.state.x187 ^ this.state.x73;
        // x0 = x78 ^ x14 with x78 = x187 | x22; the other words here likewise pair x14 with x187,
        // x22 or one of their splits.
        this.state.x0 = this.state.x78 ^ this.state.x14;
        this.state.x17 = this.state.x14 & this.state.x187;
        this.state.x17 = this.state.x22 ^ this.state.x17;
        this.state.x162 = this.state.x14 & this.state.x141;
        this.state.x48 = this.state.x14 & ~this.state.x187;
        this.state.x48 = this.state.x187 ^ this.state.x48;
        this.state.x98 = this.state.x14 & this.state.x22;
        this.state.x98 = this.state.x141 ^ this.state.x98;
        this.state.x57 = this.state.x14 & this.state.x182;
        this.state.x57 = this.state.x3 ^ this.state.x57;
        this.state.x3 = this.state.x14 & this.state.x3;
        this.state.x3 = this.state.x104 ^ this.state.x3;
        this.state.x130 = this.state.x14 & ~this.state.x27;
        this.state.x130 = this.state.x141 ^ this.state.x130;
        this.state.x147 = this.state.x14 & ~this.state.x187;
        this.state.x147 = this.state.x22 ^ this.state.x147;
        this.state.x96 = this.state.x14 & ~this.state.x187;
        this.state.x96 = this.state.x182 ^ this.state.x96;
        this.state.x156 = this.state.x14 & this.state.x27;
        this.state.x156 = this.state.x27 ^ this.state.x156;
        this.state.x137 = this.state.x14 & ~this.state.x78;
        this.state.x137 = this.state.x104 ^ this.state.x137;
        this.state.x104 = this.state.x14 & this.state.x187;
        this.state.x104 = this.state.x182 ^ this.state.x104;
        // x182 is reused for x163 ^ (x176 & ~x11), joins x56, and x56 ends as x112 & ~(x56 &
        // ~x41).
        this.state.x182 = this.state.x176 & ~this.state.x11;
        this.state.x182 = this.state.x163 ^ this.state.x182;
        this.state.x56 = this.state.x182 ^ this.state.x56;
        this.state.x56 = this.state.x56 & ~this.state.x41;
        this.state.x56 = this.state.x112 & ~this.state.x56;
        // x182 is reused again, as x111 ^ (x112 & (x178 ^ ((x99 ^ (x161 | x176)) & ~x41))), and
        // x105 absorbs it.
        this.state.x182 = this.state.x161 | this.state.x176;
        this.state.x182 = this.state.x99 ^ this.state.x182;
        this.state.x182 = this.state.x182 & ~this.state.x41;
        this.state.x182 = this.state.x178 ^ this.state.x182;
        this.state.x182 = this.state.x112 & this.state.x182;
        this.state.x182 = this.state.x111 ^ this.state.x182;
        this.state.x105 = this.state.x182 ^ this.state.x105;
        // x52 (x130 & ~x11) ends as x166 ^ (x161 | (x176 ^ x52)); x158 and x56 take it in and x36
        // absorbs the result, after the x44 group has used x36's entry value.
        this.state.x52 = this.state.x176 ^ this.state.x52;
        this.state.x52 = this.state.x161 | this.state.x52;
        this.state.x52 = this.state.x166 ^ this.state.x52;
        this.state.x158 = this.state.x52 ^ this.state.x158;
        this.state.x56 = this.state.x158 ^ this.state.x56;
        this.state.x36 = this.state.x56 ^ this.state.x36;
        // x172 and x93 are gated by x117 and x129 here and finished further down; x119 ends as
        // x161 | (x6 ^ (x129 & (x177 ^ (x117 & ~x119)))).
        this.state.x172 = this.state.x172 & ~this.state.x117;
        this.state.x93 = this.state.x117 & this.state.x93;
        this.state.x93 = this.state.x129 & this.state.x93;
        this.state.x119 = this.state.x117 & ~this.state.x119;
        this.state.x119 = this.state.x177 ^ this.state.x119;
        this.state.x119 = this.state.x129 & this.state.x119;
        this.state.x119 = this.state.x6 ^ this.state.x119;
        this.state.x119 = this.state.x161 | this.state.x119;
        // x173 ends as x72 ^ (x161 | (x172 ^ (x129 & (x97 ^ (x117 & x173))))), and x38 absorbs it;
        // this second update of x38 comes after every x38 read in the long group above.
        this.state.x173 = this.state.x117 & this.state.x173;
        this.state.x173 = this.state.x97 ^ this.state.x173;
        this.state.x173 = this.state.x129 & this.state.x173;
        this.state.x173 = this.state.x172 ^ this.state.x173;
        this.state.x173 = this.state.x161 | this.state.x173;
        this.state.x173 = this.state.x72 ^ this.state.x173;
        this.state.x38 = this.state.x173 ^ this.state.x38;
        // x173 is reused for x41 | (x127 ^ (x161 | x117)); x60 becomes x94 ^ (x161 | x11 | x117),
        // and x173 ends as x185 ^ (x112 & ~(x60 ^ x173)) before x76 absorbs it.
        this.state.x173 = this.state.x161 | this.state.x117;
        this.state.x173 = this.state.x127 ^ this.state.x173;
        this.state.x173 = this.state.x41 | this.state.x173;
        this.state.x174 = this.state.x117 & ~this.state.x174;
        this.state.x174 = this.state.x60 ^ this.state.x174;
        this.state.x60 = this.state.x11 | this.state.x117;
        this.state.x60 = this.state.x161 | this.state.x60;
        this.state.x60 = this.state.x94 ^ this.state.x60;
        this.state.x173 = this.state.x60 ^ this.state.x173;
        this.state.x173 = this.state.x112 & ~this.state.x173;
        this.state.x173 = this.state.x185 ^ this.state.x173;
        this.state.x76 = this.state.x173 ^ this.state.x76;
        // Splits of x76, x32 and x159: x173 = (x159 | x32 | x76) ^ x76, x60 = x76 ^ x32, x127 =
        // x60 & ~x159, x72 = x60 ^ x159, x172 = x32 & ~x76, and x97 first takes x32 & ~x172, which
        // is x32 & x76: with x32 = 0b1100 and x76 = 0b1010, x172 = 0b0100 and x97 = 0b1000.
        this.state.x173 = this.state.x32 | this.state.x76;
        this.state.x185 = this.state.x159 | this.state.x173;
        this.state.x173 = this.state.x159 | this.state.x173;
        this.state.x173 = this.state.x76 ^ this.state.x173;
        this.state.x60 = this.state.x76 ^ this.state.x32;
        this.state.x94 = this.state.x159 | this.state.x60;
        this.state.x127 = this.state.x60 & ~this.state.x159;
        this.state.x72 = this.state.x60 ^ this.state.x159;
        this.state.x172 = this.state.x32 & ~this.state.x76;
        this.state.x97 = this.state.x32 & ~this.state.x172;
        this.state.x97 = this.state.x159 | this.state.x97;
        // x97 ends as x172 ^ (x159 | (x32 & x76)); x183 and x127 absorb x172, so x183 becomes (x32
        // & ~x159) ^ (x32 & ~x76).
        this.state.x97 = this.state.x172 ^ this.state.x97;
        this.state.x183 = this.state.x172 ^ this.state.x183;
        this.state.x127 = this.state.x172 ^ this.state.x127;
        // x6 is reused for (x76 & x32) ^ x159 after its last read in the x119 chain.
        this.state.x6 = this.state.x76 & this.state.x32;
        this.state.x6 = this.state.x6 ^ this.state.x159;
        // x177 = x76 & ~x32; x56 = x32 | x177 = x32 | x76 is XORed into x94 and then reduced to
        // x76 ^ (x56 & ~x159); x158 = x60 ^ (x159 | x177), x60 is reused for x177 & ~x159, and x58
        // (still x32 & ~x159) absorbs x177.
        this.state.x177 = this.state.x76 & ~this.state.x32;
        this.state.x56 = this.state.x32 | this.state.x177;
        this.state.x94 = this.state.x56 ^ this.state.x94;
        this.state.x56 = this.state.x56 & ~this.state.x159;
        this.state.x56 = this.state.x76 ^ this.state.x56;
        this.state.x158 = this.state.x159 | this.state.x177;
        this.state.x158 = this.state.x60 ^ this.state.x158;
        this.state.x60 = this.state.x177 & ~this.state.x159;
        this.state.x58 = this.state.x177 ^ this.state.x58;
        // x171 ends as x174 ^ (x129 & ~(x154 ^ (x117 & ~x171))), where x174 = x60 ^ (x117 & ~x174)
        // from before x60 was reused; x119 and then x24 absorb it.
        this.state.x171 = this.state.x117 & ~this.state.x171;
        this.state.x171 = this.state.x154 ^ this.state.x171;
        this.state.x171 = this.state.x129 & ~this.state.x171;
        this.state.x171 = this.state.x174 ^ this.state.x171;
        this.state.x119 = this.state.x171 ^ this.state.x119;
        this.state.x24 = this.state.x119 ^ this.state.x24;
        // The new x24 now selects among the x32/x76/x159 words, with x86 as the gate.
        this.state.x173 = this.state.x173 & ~this.state.x24;
        this.state.x173 = this.state.x72 ^ this.state.x173;
        // x119 and x131 both start from x131 & x24 (x131 = x159 & ~x32); x119 ends as (x185 ^
        // (x131 & x24)) ^ (x86 & ~(x83 ^ (x131 & x24))).
        this.state.x119 = this.state.x131 & this.state.x24;
        this.state.x119 = this.state.x83 ^ this.state.x119;
        this.state.x119 = this.state.x86 & ~this.state.x119;
        this.state.x56 = this.state.x24 | this.state.x56;
        this.state.x81 = this.state.x24 & ~this.state.x81;
        this.state.x81 = this.state.x94 ^ this.state.x81;
        this.state.x131 = this.state.x131 & this.state.x24;
        this.state.x131 = this.state.x185 ^ this.state.x131;
        this.state.x119 = this.state.x131 ^ this.state.x119;
        // x131 is reused: the AND-NOT-then-XOR pair leaves x172 & x24, and x131 ends as x81 ^ (x86
        // & ~(x172 & x24)), with x81 = x94 ^ (x24 & ~x81).
        this.state.x131 = this.state.x172 & ~this.state.x24;
        this.state.x131 = this.state.x172 ^ this.state.x131;
        this.state.x131 = this.state.x86 & ~this.state.x131;
        this.state.x131 = this.state.x81 ^ this.state.x131;
        this.state.x158 = this.state.x24 & ~this.state.x158;
        this.state.x158 = this.state.x72 ^ this.state.x158;
        // x83 (x159 | x32) ends as x56 ^ (x86 & ~(x127 ^ (x24 & ~x83))), and x172 ends as x173 ^
        // (x86 & ~(x76 ^ (x24 & ~x172))).
        this.state.x83 = this.state.x24 & ~this.state.x83;
        this.state.x83 = this.state.x127 ^ this.state.x83;
        this.state.x83 = this.state.x86 & ~this.state.x83;
        this.state.x83 = this.state.x56 ^ this.state.x83;
        this.state.x172 = this.state.x24 & ~this.state.x172;
        this.state.x172 = this.state.x76 ^ this.state.x172;
        this.state.x172 = this.state.x86 & ~this.state.x172;
        this.state.x172 = this.state.x173 ^ this.state.x172;
        // x97 absorbs x24, and x173 ends as x97 ^ (x86 & (x76 ^ (x24 & ~x6))).
        this.state.x97 = this.state.x97 ^ this.state.x24;
        this.state.x173 = this.state.x24 & ~this.state.x6;
        this.state.x173 = this.state.x76 ^ this.state.x173;
        this.state.x173 = this.state.x173 & this.state.x86;
        this.state.x173 = this.state.x97 ^ this.state.x173;
        // x6 ends as (x32 ^ (x60 & x24)) ^ (x86 & ~(x72 ^ (x24 | x6))), using x60 = x177 & ~x159
        // and x72 = x76 ^ x32 ^ x159 before both are reused.
        this.state.x6 = this.state.x24 | this.state.x6;
        this.state.x6 = this.state.x72 ^ this.state.x6;
        this.state.x6 = this.state.x86 & ~this.state.x6;
        // x72 is reused for x32 | x24 and waits for x97 further down.
        this.state.x72 = this.state.x32 | this.state.x24;
        // x58 ends as x158 ^ (x86 & ~(x183 ^ (x58 & x24))), with x158 = x72 ^ (x24 & ~x158) from
        // above.
        this.state.x58 = this.state.x58 & this.state.x24;
        this.state.x58 = this.state.x183 ^ this.state.x58;
        this.state.x58 = this.state.x86 & ~this.state.x58;
        this.state.x58 = this.state.x158 ^ this.state.x58;
        this.state.x158 = this.state.x24 & ~this.state.x32;
        this.state.x60 = this.state.x60 & this.state.x24;
        this.state.x60 = this.state.x32 ^ this.state.x60;
        this.state.x6 = this.state.x60 ^ this.state.x6;
        this.state.x60 = this.state.x24 & ~this.state.x32;
        // x93 absorbs x136 ^ (x117 & x175), is cleared where x161 is set, and then takes x168
        // (which now also holds x167 ^ (x117 & ~x64)) and x44; x44 is read here before it is
        // reused below.
        this.state.x175 = this.state.x117 & this.state.x175;
        this.state.x175 = this.state.x136 ^ this.state.x175;
        this.state.x93 = this.state.x175 ^ this.state.x93;
        this.state.x93 = this.state.x93 & ~this.state.x161;
        this.state.x64 = this.state.x117 & ~this.state.x64;
        this.state.x64 = this.state.x167 ^ this.state.x64;
        this.state.x168 = this.state.x64 ^ this.state.x168;
        this.state.x93 = this.state.x168 ^ this.state.x93;
        this.state.x93 = this.state.x93 ^ this.state.x44;
        // x122, which gated the x44 group with its entry value, becomes x102 ^ (x44 & ~x122) with
        // x102 = x44 ^ x132; x114, x71 and x95 chain it into x115.
        this.state.x122 = this.state.x44 & ~this.state.x122;
        this.state.x122 = this.state.x102 ^ this.state.x122;
        this.state.x114 = this.state.x122 ^ this.state.x114;
        this.state.x71 = this.state.x114 ^ this.state.x71;
        this.state.x95 = this.state.x71 ^ this.state.x95;
        this.state.x115 = this.state.x95 ^ this.state.x115;
        // The x115 group splits x115 and x9 against x134, gated by x63, x89 and x112: x95 = x9 &
        // ~x115, x114 = x115 & x9, and further down x100 = x115 & ~x9 and x71 = x115 ^ x9.
        this.state.x95 = this.state.x9 & ~this.state.x115;
        this.state.x71 = this.state.x134 & this.state.x95;
        this.state.x114 = this.state.x115 & this.state.x9;
        this.state.x102 = this.state.x134 & this.state.x114;
        this.state.x102 = this.state.x95 ^ this.state.x102;
        this.state.x102 = this.state.x63 | this.state.x102;
        // x95 is reused for x134 & ~(x9 | x115) & x63 and XORed with x100, which still holds x9 ^
        // x134.
        this.state.x95 = this.state.x9 | this.state.x115;
        this.state.x95 = this.state.x134 & ~this.state.x95;
        this.state.x95 = this.state.x95 & this.state.x63;
        this.state.x95 = this.state.x100 ^ this.state.x95;
        // x44 = x63 & (x100 ^ (x134 & x100)), which is x63 & x100 & ~x134 with x100 = x115 & ~x9.
        this.state.x100 = this.state.x115 & ~this.state.x9;
        this.state.x44 = this.state.x134 & this.state.x100;
        this.state.x44 = this.state.x100 ^ this.state.x44;
        this.state.x44 = this.state.x44 & this.state.x63;
        // x71 (x134 & x9 & ~x115) absorbs x100; x168 takes x63 | x71, and x71 ends as (x114 ^
        // (x134 & (x9 | x115))) ^ (x63 & x71).
        this.state.x71 = this.state.x100 ^ this.state.x71;
        this.state.x168 = this.state.x63 | this.state.x71;
        this.state.x71 = this.state.x71 & this.state.x63;
        this.state.x100 = this.state.x9 | this.state.x100;
        this.state.x64 = this.state.x134 & this.state.x100;
        this.state.x64 = this.state.x114 ^ this.state.x64;
        this.state.x71 = this.state.x64 ^ this.state.x71;
        // x100 (now x9 | x115) ends as x89 & ~(x142 ^ (x63 & (x100 ^ x134))), with x142 = x9 &
        // ~x134 from the x9 steps.
        this.state.x100 = this.state.x100 ^ this.state.x134;
        this.state.x100 = this.state.x63 & this.state.x100;
        this.state.x100 = this.state.x142 ^ this.state.x100;
        this.state.x100 = this.state.x89 & ~this.state.x100;
        // x142 is reused for (x71 ^ (x89 & ~(x148 ^ (x115 & ~x63)))) & ~x112, with x148 = x134 &
        // ~x9.
        this.state.x142 = this.state.x115 & ~this.state.x63;
        this.state.x142 = this.state.x148 ^ this.state.x142;
        this.state.x142 = this.state.x89 & ~this.state.x142;
        this.state.x142 = this.state.x71 ^ this.state.x142;
        this.state.x142 = this.state.x142 & ~this.state.x112;
        // x71 is reused as x115 ^ x9; x144 (x63 & x134 & ~x9 from the x9 steps) ends as x95 ^ (x89
        // & (x71 ^ x144)).
        this.state.x71 = this.state.x115 ^ this.state.x9;
        this.state.x144 = this.state.x71 ^ this.state.x144;
        this.state.x144 = this.state.x89 & this.state.x144;
        this.state.x144 = this.state.x95 ^ this.state.x144;
        // x148 and x95 both get x63 | (x9 ^ (x134 & ~x71)); x95 then ends as (x168 ^ (x89 & ~(x64
        // ^ x95))) & ~x112 with x64 = x115 ^ (x134 & ~x71).
        this.state.x95 = this.state.x134 & ~this.state.x71;
        this.state.x95 = this.state.x9 ^ this.state.x95;
        this.state.x148 = this.state.x63 | this.state.x95;
        this.state.x95 = this.state.x63 | this.state.x95;
        this.state.x64 = this.state.x134 & ~this.state.x71;
        this.state.x64 = this.state.x115 ^ this.state.x64;
        this.state.x95 = this.state.x64 ^ this.state.x95;
        this.state.x95 = this.state.x89 & ~this.state.x95;
        this.state.x95 = this.state.x168 ^ this.state.x95;
        this.state.x95 = this.state.x95 & ~this.state.x112;
        // x168 = x63 | (x134 & ~x71) and x114 = x71 ^ (x134 & ~x115) ^ x63.
        this.state.x168 = this.state.x134 & ~this.state.x71;
        this.state.x168 = this.state.x63 | this.state.x168;
        this.state.x114 = this.state.x134 & ~this.state.x115;
        this.state.x114 = this.state.x71 ^ this.state.x114;
        this.state.x114 = this.state.x114 ^ this.state.x63;
        // x138 (x134 & ~x9) absorbs x115 and flows through x102, x19 and x95 into x30, which the
        // x38 group used with its entry value.
        this.state.x138 = this.state.x115 ^ this.state.x138;
        this.state.x102 = this.state.x138 ^ this.state.x102;
        this.state.x19 = this.state.x102 ^ this.state.x19;
        this.state.x95 = this.state.x19 ^ this.state.x95;
        this.state.x30 = this.state.x95 ^ this.state.x30;
        // x17, still x22 ^ (x14 & x187), is cleared wherever the new x30 is set.
        this.state.x17 = this.state.x17 & ~this.state.x30;
        // x95 = x114 ^ (x89 & x138); x142 absorbs it and x40 takes the result.
        this.state.x95 = this.state.x89 & this.state.x138;
        this.state.x95 = this.state.x114 ^ this.state.x95;
        this.state.x142 = this.state.x95 ^ this.state.x142;
        this.state.x40 = this.state.x142 ^ this.state.x40;
        // Splits of the new x40 against x24 and x32: x142 = x40 ^ x24, x114 = x40 & ~x24, x167 =
        // x24 | x40, x56 = x24 & ~x40 and x127 = x24 & ~x56 = x24 & x40. With x40 = 0b1010 and x24
        // = 0b1100, x114 = 0b0010, x167 = 0b1110, x56 = 0b0100 and x127 = 0b1000.
        this.state.x142 = this.state.x40 ^ this.state.x24;
        this.state.x95 = this.state.x32 | this.state.x40;
        this.state.x95 = this.state.x142 ^ this.state.x95;
        this.state.x114 = this.state.x40 & ~this.state.x24;
        // x19 and x102 both take x114 & ~x32, and x175 and x136 both take x167 & ~x32; x102 and
        // x136 are then changed on their own.
        this.state.x19 = this.state.x114 & ~this.state.x32;
        this.state.x102 = this.state.x114 & ~this.state.x32;
        this.state.x167 = this.state.x24 | this.state.x114;
        this.state.x175 = this.state.x167 & ~this.state.x32;
        this.state.x136 = this.state.x167 & ~this.state.x32;
        this.state.x136 = this.state.x24 ^ this.state.x136;
        // x60 (reset to x24 & ~x32 in the x24 steps) absorbs x114; x183 is reset to x24 ^ (x114 &
        // ~x32).
        this.state.x60 = this.state.x114 ^ this.state.x60;
        this.state.x183 = this.state.x114 & ~this.state.x32;
        this.state.x183 = this.state.x24 ^ this.state.x183;
        // x72 (x32 | x24) absorbs x40 | x24; x97 is reset to x40 & ~x32.
        this.state.x97 = this.state.x40 | this.state.x24;
        this.state.x72 = this.state.x97 ^ this.state.x72;
        this.state.x97 = this.state.x40 & ~this.state.x32;
        this.state.x56 = this.state.x24 & ~this.state.x40;
        this.state.x102 = this.state.x56 ^ this.state.x102;
        // x81 = x56 ^ (x32 | x127) and x185 = x167 ^ (x56 & ~x32); x167 is then reset to x56 ^
        // x32.
        this.state.x127 = this.state.x24 & ~this.state.x56;
        this.state.x175 = this.state.x127 ^ this.state.x175;
        this.state.x81 = this.state.x32 | this.state.x127;
        this.state.x81 = this.state.x56 ^ this.state.x81;
        this.state.x185 = this.state.x56 & ~this.state.x32;
        this.state.x185 = this.state.x167 ^ this.state.x185;
        this.state.x167 = this.state.x56 ^ this.state.x32;
        // The AND-NOT-then-XOR pair leaves x40 & x32 in x94; x171 = x127 ^ (x40 & x24 & ~x32).
        this.state.x94 = this.state.x40 & ~this.state.x32;
        this.state.x94 = this.state.x40 ^ this.state.x94;
        this.state.x171 = this.state.x40 & this.state.x24;
        this.state.x171 = this.state.x171 & ~this.state.x32;
        this.state.x171 = this.state.x127 ^ this.state.x171;
        // x148 (x63 | (x9 ^ (x134 & ~x71))) ends as x144 ^ ((x168 ^ (x89 & (x138 ^ x148))) |
        // x112), with x168 absorbing x138 first; x12 takes the result.
        this.state.x148 = this.state.x138 ^ this.state.x148;
        this.state.x148 = this.state.x89 & this.state.x148;
        this.state.x168 = this.state.x138 ^ this.state.x168;
        this.state.x148 = this.state.x168 ^ this.state.x148;
        this.state.x148 = this.state.x148 | this.state.x112;
        this.state.x148 = this.state.x144 ^ this.state.x148;
        this.state.x12 = this.state.x148 ^ this.state.x12;
        // x148 is reused for x71 ^ (x134 & x115); x71 becomes x138 ^ (x63 & x148) and joins x100,
        // and x148 ends as x100 ^ (x112 | (x44 ^ (x89 & (x64 ^ (x63 & ~x148))))) before x26
        // absorbs it.
        this.state.x148 = this.state.x134 & this.state.x115;
        this.state.x148 = this.state.x71 ^ this.state.x148;
        this.state.x71 = this.state.x63 & this.state.x148;
        this.state.x71 = this.state.x138 ^ this.state.x71;
        this.state.x100 = this.state.x71 ^ this.state.x100;
        this.state.x148 = this.state.x63 & ~this.state.x148;
        this.state.x148 = this.state.x64 ^ this.state.x148;
        this.state.x148 = this.state.x89 & this.state.x148;
        this.state.x148 = this.state.x44 ^ this.state.x148;
        this.state.x148 = this.state.x112 | this.state.x148;
        this.state.x148 = this.state.x100 ^ this.state.x148;
        this.state.x26 = this.state.x148 ^ this.state.x26;
        // The closing group splits the new x26 against x4 and the x4/x50 splits, gates with the
        // second x42, and clears or ORs with the updated x124. Here the AND-then-XOR pair leaves
        // x4 & ~x26, so x148 = x42 & ~(x4 & ~x26).
        this.state.x148 = this.state.x26 & this.state.x4;
        this.state.x148 = this.state.x4 ^ this.state.x148;
        this.state.x148 = this.state.x42 & ~this.state.x148;
        // x44 and x100 both become x42 & ~(x4 ^ (x26 & x180)), with x180 = x50 & ~x4.
        this.state.x100 = this.state.x26 & this.state.x180;
        this.state.x100 = this.state.x4 ^ this.state.x100;
        this.state.x44 = this.state.x42 & ~this.state.x100;
        this.state.x100 = this.state.x42 & ~this.state.x100;
        // x64 = x42 & ~(x4 ^ x26), and the AND-then-XOR pair leaves x139 & ~x26 in x71, with x139
        // = x50 ^ x4.
        this.state.x64 = this.state.x4 ^ this.state.x26;
        this.state.x64 = this.state.x42 & ~this.state.x64;
        this.state.x71 = this.state.x26 & this.state.x139;
        this.state.x71 = this.state.x139 ^ this.state.x71;
        // x138 = x42 & ~x26 absorbs x168 = x181 ^ (x26 & ~x180), and x148 absorbs the same x168
        // before it is cleared where x124 is set.
        this.state.x138 = this.state.x42 & ~this.state.x26;
        // x144 = x42 & ~(x186 ^ (x26 & x4)), where x186 = x4 & x50.
        this.state.x144 = this.state.x26 & this.state.x4;
        this.state.x144 = this.state.x186 ^ this.state.x144;
        this.state.x144 = this.state.x42 & ~this.state.x144;
        this.state.x168 = this.state.x26 & ~this.state.x180;
        this.state.x168 = this.state.x181 ^ this.state.x168;
        this.state.x138 = this.state.x168 ^ this.state.x138;
        this.state.x148 = this.state.x168 ^ this.state.x148;
        this.state.x148 = this.state.x148 & ~this.state.x124;
        // x168 is reused for x42 & (x181 ^ (x26 & ~x4)); x127 = x181 & ~x26 by the AND-then-XOR
        // pair.
        this.state.x168 = this.state.x26 & ~this.state.x4;
        this.state.x168 = this.state.x181 ^ this.state.x168;
        this.state.x168 = this.state.x42 & this.state.x168;
        this.state.x127 = this.state.x26 & this.state.x181;
        this.state.x127 = this.state.x181 ^ this.state.x127;
        // x174 = x50 ^ (x26 & ~x181) joins x64, which is then cleared where x124 is set.
        this.state.x174 = this.state.x26 & ~this.state.x181;
        this.state.x174 = this.state.x50 ^ this.state.x174;
        this.state.x64 = this.state.x174 ^ this.state.x64;
        this.state.x64 = this.state.x64 & ~this.state.x124;
        // x68 still holds x4 | x50; it becomes x138 ^ (x124 | (x26 & ~x68 & ~x42)).
        this.state.x68 = this.state.x26 & ~this.state.x68;
        this.state.x68 = this.state.x68 & ~this.state.x42;
        this.state.x68 = this.state.x124 | this.state.x68;
        this.state.x68 = this.state.x138 ^ this.state.x68;
        // x138 is reused for x42 & ~(x186 ^ (x26 & x50)); x174 ends as (x71 ^ (x42 & ~(x26 & x4)))
        // & ~x124.
        this.state.x138 = this.state.x26 & this.state.x50;
        this.state.x138 = this.state.x186 ^ this.state.x138;
        this.state.x138 = this.state.x42 & ~this.state.x138;
        this.state.x174 = this.state.x26 & this.state.x4;
        this.state.x174 = this.state.x42 & ~this.state.x174;
        this.state.x174 = this.state.x71 ^ this.state.x174;
        this.state.x174 = this.state.x174 & ~this.state.x124;
        // x177 = x4 ^ (x26 & ~x181) joins x1 (x42 & ~x180); x74, holding x124 | (x50 ^ (x42 &
        // ~x186)) since the second x42 update, absorbs x1 in the final step.
        this.state.x177 = this.state.x26 & ~this.state.x181;
        this.state.x177 = this.state.x4 ^ this.state.x177;
        this.state.x1 = this.state.x177 ^ this.state.x1;
        this.state.x74 = this.state.x1 ^ this.state.x74;
    }
}
