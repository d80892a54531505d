/*
 * Evaluates a fixed straight-line boolean circuit over the word fields of a shared CipherState,
 * using only AND, OR, XOR and AND-NOT, with no branches, loops or table lookups. Every operator is
 * bitwise, so bit k of each result depends only on bit k of the words it reads, and each bit
 * position runs an independent copy of the same circuit. Some words are only read, some are
 * scratch slots reassigned many times, and some absorb a computed value by XOR and keep it after
 * the call. Callers load the shared state before transform and read it afterwards, and statement
 * order matters because scratch names are reused.
 */
package unnamed;

/**
 * Holds nothing but a reference to the shared CipherState, so transform acts only on that object's
 * words; two instances built on the same state act on the same words.
 */
final class BitsliceSboxRound implements BlockTransform {
    /**
     * Only the constructor sets this field in the shown code; a null here surfaces as a
     * NullPointerException on the first statement of transform, not at construction.
     */
    private CipherState state;

    BitsliceSboxRound (CipherState cs) {
        // The reference is kept, not copied, so words the caller writes into cs before transform
        // are this round's inputs, and its results are visible to every other holder of cs.
        this.state = cs;
    }

    // One bitsliced boolean round over the shared state words; the byte arrays are not read or written.
    @Override
    public final void transform (byte[] input, byte[] output) {

        // These three lines compute w83 = w140 ^ (w164 & ~(w81 ^ w83)). For one bit with w81=1 and
        // w83=0 the XOR is 1 and its complement 0, so w83 ends up equal to w140 whatever w164
        // holds.
        state.w83 = state.w81 ^ state.w83;

        state.w83 = state.w164 & ~(state.w83);
        state.w83 = state.w140 ^ state.w83;

        // w31 absorbs the new w83 in place, and every temporary in the block that follows reads
        // this updated w31, so the order of these two steps fixes all of them.
        state.w31 ^= state.w83;
        // Up to w187, temporaries are built only from w15, w31, w39 and w63; they are held until
        // w55 is ready and then combined with it.
        state.w83 = state.w15 | state.w31;
        state.w140 = state.w63 | state.w31;
        state.w81 = state.w31 & state.w63;
        state.w18 = state.w39 & state.w81;
        // w155 is w63 ^ w31, and w153 flips w140 (here w63 | w31) where w39 is 1 and w155 is 0.
        // Example: w63=1, w31=1, w39=1 gives w155=0, w140=1 and w153=0.
        state.w155 = state.w63 ^ state.w31;
        state.w153 = state.w39 & ~(state.w155);
        state.w153 = state.w140 ^ state.w153;
        state.w48 = state.w39 & state.w155;
        state.w48 = state.w155 ^ state.w48;
        state.w160 = state.w39 & ~(state.w155);
        state.w95 = state.w155 ^ state.w39;
        state.w58 = state.w39 & ~(state.w31);
        state.w178 = state.w39 & state.w31;
        state.w178 = state.w140 ^ state.w178;
        // w140 is reused: its earlier value (w63 | w31) has already been read by w153 and w178, so
        // they no longer depend on it. The new value is (w31 & w63) ^ (w39 & w31).
        state.w140 = state.w39 & state.w31;
        state.w140 = state.w81 ^ state.w140;
        state.w81 = state.w31 & state.w15;
        // w179 = w63 & ~w31, and w181 = w179 | w31, which reduces to w63 | w31.
        state.w179 = ~state.w31 & state.w63;
        state.w180 = state.w39 & ~(state.w179);
        state.w181 = state.w179 | state.w31;
        state.w182 = state.w39 & state.w181;
        state.w182 = state.w179 ^ state.w182;
        // w147 is a persistent word: XOR-ing w181 into it keeps its previous content, and the
        // updated w147 is read again once w55 is known.
        state.w147 ^= state.w181;
        state.w181 = state.w39 & state.w181;
        state.w181 = state.w155 ^ state.w181;
        // After this step w179 holds the same value as w180 (w39 & ~w179 from just above); only
        // w180 is then changed by the XOR with w185.
        state.w179 = state.w39 & ~(state.w179);
        state.w155 = state.w39 & state.w31;
        state.w155 = state.w63 ^ state.w155;
        state.w183 = state.w39 & ~(state.w31);
        // w184 marks bits where w31 is 1 and w63 is 0, so w185 = w31 & ~w184 reduces to w31 & w63.
        // Example: w31=1, w63=1 gives w184=0 and w185=1.
        state.w184 = state.w31 & ~state.w63;
        state.w185 = state.w31 & ~state.w184;
        state.w180 = state.w185 ^ state.w180;
        // w85 absorbs w31 & w63 here and is narrowed by w47 after w47 has been updated.
        state.w85 = state.w185 ^ state.w85;
        state.w185 = state.w39 & ~state.w184;
        state.w185 = state.w184 ^ state.w185;
        state.w183 = state.w184 ^ state.w183;
        // w186 = w31 ^ (w39 & ~w184) and w187 = w184 ^ w39; w187 is completed only after w55 and
        // w89 are known.
        state.w186 = state.w39 & ~state.w184;
        state.w186 = state.w31 ^ state.w186;
        state.w187 = state.w184 ^ state.w39;
        // w145 mixes in w24 as it stands on entry; w24 is rewritten only much further down, so
        // this step always sees the old value.
        state.w145 = state.w24 ^ state.w145;
        // A recurring shape: AND a selector into a word, then XOR a base word. Here w188 = w170 ^
        // (w40 & ~(w62 ^ (w145 & w149))). Example: w145=1, w149=1, w62=1 gives 0, complement 1;
        // with w40=1 and w170=0, w188=1.
        state.w188 = state.w145 & state.w149;
        state.w188 = state.w62 ^ state.w188;
        state.w188 = state.w40 & ~(state.w188);
        state.w188 = state.w170 ^ state.w188;
        state.w107 = state.w188 ^ state.w107;
        // w107 absorbs w188, then w37 absorbs w107; the new w37 is read when the w7 pair words are
        // formed.
        state.w37 ^= state.w107;
        // w120 = (w77 ^ (w40 & ~(w145 ^ w120))) & ~w32, reading w40 and w32 at their entry values;
        // both are updated much later.
        state.w120 = state.w145 ^ state.w120;
        state.w120 = state.w40 & ~(state.w120);
        state.w120 = state.w77 ^ state.w120;
        state.w120 = state.w120 & ~(state.w32);
        // w25 absorbs w145, then w103 absorbs w25; w120 becomes w103 XOR the masked term and is
        // folded into w89.
        state.w25 = state.w145 ^ state.w25;
        state.w103 ^= state.w25;
        state.w120 = state.w103 ^ state.w120;
        // w89 is updated here and then used as an AND or AND-NOT mask through the rest of the
        // method, so all those later steps see this updated value.
        state.w89 ^= state.w120;
        // w0 is cleared wherever w129 is set, using w129 before its own update further down; this
        // masked w0 is read by w169, w19 and w71 before w0 is reassigned as scratch.
        state.w0 = state.w0 & ~(state.w129);
        // w169 absorbs the masked w0, w109 absorbs w169, then w109 becomes w16 ^ (w75 & ~w109)
        // before it is folded into w42.
        state.w169 = state.w0 ^ state.w169;
        state.w109 ^= state.w169;
        state.w109 = state.w75 & ~(state.w109);
        state.w109 = state.w16 ^ state.w109;
        // w42 takes a new value here and is the selector for the long run of 'w42 & x' steps that
        // follow; it is XOR-updated again much later, after all these uses.
        state.w42 ^= state.w109;
        // w109 is reused as w152 ^ w42; its earlier value was consumed by w42 just above.
        state.w109 = state.w152 ^ state.w42;
        state.w80 = state.w42 & ~(state.w80);
        // Selector pattern w = b ^ (w42 & a): where w42 is 0 the result is b, where w42 is 1 it is
        // a ^ b. w141 then keeps w26 & ~ that value.
        state.w141 = state.w42 & state.w141;
        state.w141 = state.w151 ^ state.w141;
        state.w141 = state.w26 & ~(state.w141);
        // w151 = w26 & (w13 ^ (w42 & ~w34)); w13 is reassigned right after, so w151 reads its
        // entry value.
        state.w151 = state.w42 & ~(state.w34);
        state.w151 = state.w13 ^ state.w151;
        state.w151 = state.w26 & state.w151;
        state.w13 = state.w42 & state.w50;
        state.w13 = state.w59 ^ state.w13;
        state.w144 = state.w42 & state.w144;
        state.w144 = state.w26 & state.w144;
        state.w144 = state.w80 ^ state.w144;
        // OR with w124 forces the bit to 1 wherever w124 is set, so w144 carries information only
        // where w124 is 0; w165 and w151 are masked the same way.
        state.w144 = state.w124 | state.w144;
        state.w78 = state.w42 & state.w78;
        state.w78 = state.w138 ^ state.w78;
        state.w27 = state.w42 & state.w27;
        state.w27 = state.w26 & ~(state.w27);
        // w165 nests three selectors: w42 chooses within w152, w26 chooses against w78, and w124
        // forces ones.
        state.w165 = state.w42 & ~(state.w165);
        state.w165 = state.w152 ^ state.w165;
        state.w165 = state.w26 & ~(state.w165);
        state.w165 = state.w78 ^ state.w165;
        state.w165 = state.w124 | state.w165;
        state.w52 = state.w42 & ~(state.w52);
        state.w52 = state.w137 ^ state.w52;
        state.w141 = state.w52 ^ state.w141;
        state.w165 = state.w141 ^ state.w165;
        // w7 absorbs the w141/w165 chain, and the next lines build the AND, OR and AND-NOT
        // combinations of w7 and w37. Example: w7=1, w37=0 gives w165=1, w141=1, w52=1, w137=0,
        // w78=0.
        state.w7 = state.w165 ^ state.w7;
        state.w81 = state.w7 & ~(state.w81);
        state.w165 = state.w7 & ~(state.w37);
        state.w141 = state.w37 | state.w7;
        state.w52 = state.w141 & ~(state.w37);
        state.w137 = state.w7 & state.w37;
        state.w78 = state.w37 & ~(state.w7);
        // w79 = w106 ^ (w42 & w79) is added to w151 and forced to 1 where w124 is set before the
        // w110 term joins it.
        state.w79 = state.w42 & state.w79;
        state.w79 = state.w106 ^ state.w79;
        state.w151 = state.w79 ^ state.w151;
        state.w151 = state.w124 | state.w151;
        state.w110 = state.w42 & ~state.w110;
        state.w110 = state.w116 ^ state.w110;
        state.w110 = state.w26 & state.w110;
        state.w110 = state.w13 ^ state.w110;
        state.w151 = state.w110 ^ state.w151;
        // w47 absorbs the w151 chain; from here on w47 masks many w55-based temporaries, and w85
        // is at once narrowed to bits where w47 is 0.
        state.w47 = state.w151 ^ state.w47;
        state.w85 = state.w47 & ~(state.w85);
        // w166 reads w109 as reassigned to w152 ^ w42, not the value that was folded into w42.
        state.w166 = state.w42 & state.w166;
        state.w166 = state.w35 ^ state.w166;
        state.w166 = state.w26 & state.w166;
        state.w166 = state.w109 ^ state.w166;
        state.w142 = state.w42 & ~(state.w142);
        state.w142 = state.w118 ^ state.w142;
        state.w73 = state.w42 & ~(state.w73);
        state.w73 = state.w69 ^ state.w73;
        state.w73 = state.w26 & ~(state.w73);
        state.w73 = state.w142 ^ state.w73;
        state.w73 = state.w73 & ~(state.w124);
        state.w73 = state.w166 ^ state.w73;
        // w161 is updated and at once ORed with w134 into w73; the updated w161 is read again
        // throughout the w117 block.
        state.w161 ^= state.w73;
        state.w73 = state.w161 | state.w134;
        state.w3 = state.w3 & ~(state.w42);
        state.w3 = state.w138 ^ state.w3;
        state.w27 = state.w3 ^ state.w27;
        state.w144 = state.w27 ^ state.w144;
        // w21 absorbs the XOR result here and is read later only as a mask against w29.
        state.w21 = state.w144 ^ state.w21;
        // w19 = w131 ^ (w117 & ~(w19 & ~w0)), reading w117 and w131 at their entry values; both
        // are rewritten further down.
        state.w19 = state.w19 & ~(state.w0);
        state.w19 = state.w117 & ~(state.w19);
        state.w19 = state.w131 ^ state.w19;
        state.w128 = state.w19 ^ state.w128;
        // w38 takes a new value from w19, w128 and its old content, then drives the long block of
        // 'w38 & x' and 'x | w38' selections; it is updated again in the w117 block, after those
        // uses.
        state.w38 = state.w128 ^ state.w38;
        // w19 and w128 split one value by w54: w19 keeps bits where w54 is 0, w128 forces bits to
        // 1 where w54 is 1. Example: value 1 with w54=1 gives w19=0 and w128=1.
        state.w128 = state.w38 & ~(state.w66);
        state.w128 = state.w43 ^ state.w128;
        state.w19 = state.w128 & ~(state.w54);
        state.w128 = state.w54 | state.w128;
        state.w131 = state.w157 ^ state.w38;
        state.w144 = state.w131 & ~(state.w54);
        // w111 absorbs w131 (w157 ^ w38); this updated w111 later feeds w128 before w111 is reused
        // as scratch.
        state.w111 ^= state.w131;
        state.w27 = state.w125 ^ state.w38;
        state.w27 = state.w27 & ~(state.w54);
        // w3 = w43 ^ (w38 & w164). Example: w38=1, w164=1, w43=0 gives w3=1; where w38 is 0, w3
        // equals w43.
        state.w3 = state.w38 & state.w164;
        state.w3 = state.w43 ^ state.w3;
        // The 'x | w38' form mirrors the AND selector: where w38 is 1 the term becomes 1 before
        // the XOR with the base word, so w88 = w17 ^ (w88 | w38).
        state.w88 = state.w88 | state.w38;
        state.w88 = state.w17 ^ state.w88;
        state.w143 = state.w38 | state.w143;
        state.w143 = state.w104 ^ state.w143;
        state.w143 = state.w132 | state.w143;
        // w104 briefly holds w57 ^ w38 so that w100 can absorb it, then is reused for w157 ^ (w38
        // & ~w164).
        state.w104 = state.w57 ^ state.w38;
        state.w100 ^= state.w104;
        state.w104 = state.w38 & ~(state.w164);
        state.w104 = state.w157 ^ state.w104;
        state.w90 = state.w90 | state.w38;
        state.w90 = state.w96 ^ state.w90;
        state.w17 = state.w68 | state.w38;
        state.w17 = state.w132 | state.w17;
        state.w138 = state.w38 & state.w43;
        state.w166 = state.w138 & ~(state.w54);
        // (w38 & w30) ^ w30 reduces to w30 & ~w38, which is added into w144.
        state.w142 = state.w38 & state.w30;
        state.w142 = state.w30 ^ state.w142;
        state.w144 = state.w142 ^ state.w144;
        state.w142 = state.w38 & ~(state.w91);
        state.w142 = state.w43 ^ state.w142;
        state.w19 = state.w142 ^ state.w19;
        state.w19 = state.w76 | state.w19;
        state.w146 = state.w38 & state.w146;
        state.w146 = state.w126 ^ state.w146;
        // w142 chains four masks: w38 selects against w133, w132 clears bits, w56 masks by
        // complement, and w100 as absorbed above is XORed in before w112 takes the result.
        state.w142 = state.w133 & ~(state.w38);
        state.w142 = state.w92 ^ state.w142;
        state.w142 = state.w142 & ~(state.w132);
        state.w142 = state.w113 ^ state.w142;
        state.w142 = state.w56 & ~(state.w142);
        state.w142 = state.w100 ^ state.w142;
        // w112 absorbs this chain and afterwards acts only as a mask (AND, AND-NOT or OR) on later
        // chains, which therefore see this updated value.
        state.w112 ^= state.w142;
        state.w142 = state.w38 & state.w30;
        state.w142 = state.w142 & ~(state.w54);
        state.w100 = state.w38 & ~(state.w30);
        state.w100 = state.w43 ^ state.w100;
        state.w100 = state.w100 & ~(state.w54);
        state.w100 = state.w104 ^ state.w100;
        state.w100 = state.w100 & ~(state.w76);
        state.w100 = state.w3 ^ state.w100;
        // OR with w46 and, below, AND-NOT with w46 are complementary masks: one makes a term 1
        // wherever w46 is 1, the other makes it 0.
        state.w100 = state.w46 | state.w100;
        state.w3 = state.w38 & state.w126;
        state.w17 = state.w3 ^ state.w17;
        state.w17 = state.w56 & state.w17;
        state.w3 = state.w38 & ~(state.w164);
        state.w3 = state.w139 ^ state.w3;
        state.w104 = state.w54 | state.w3;
        state.w142 = state.w3 ^ state.w142;
        state.w150 = state.w150 | state.w38;
        state.w150 = state.w87 ^ state.w150;
        state.w150 = state.w150 & ~(state.w132);
        state.w150 = state.w88 ^ state.w150;
        state.w88 = state.w38 & state.w164;
        state.w88 = state.w139 ^ state.w88;
        state.w27 = state.w88 ^ state.w27;
        state.w27 = state.w76 | state.w27;
        state.w27 = state.w144 ^ state.w27;
        state.w27 = state.w27 | state.w46;
        // w144 is rebuilt as w139 ^ (w38 & w157), replacing the value that was folded into w27.
        state.w144 = state.w38 & state.w157;
        state.w144 = state.w139 ^ state.w144;
        state.w65 = state.w38 & state.w65;
        state.w65 = state.w70 ^ state.w65;
        state.w143 = state.w65 ^ state.w143;
        state.w65 = state.w38 & ~(state.w139);
        state.w65 = state.w157 ^ state.w65;
        state.w148 = state.w65 ^ state.w148;
        state.w166 = state.w65 ^ state.w166;
        state.w166 = state.w166 & ~(state.w76);
        state.w57 = state.w57 | state.w38;
        state.w57 = state.w70 ^ state.w57;
        state.w57 = state.w132 | state.w57;
        state.w57 = state.w90 ^ state.w57;
        state.w57 = state.w56 & state.w57;
        state.w57 = state.w143 ^ state.w57;
        // w51 absorbs w57; w57 is then reused as scratch for a fresh w38/w30 term.
        state.w51 ^= state.w57;
        state.w57 = state.w38 & state.w30;
        state.w57 = state.w91 ^ state.w57;
        // w91 = w46 | (w142 ^ ((w65 ^ (w54 & ~w57)) & ~w76)), where w57 holds w91 ^ (w38 & w30)
        // read before w91 is overwritten.
        state.w91 = state.w54 & ~(state.w57);
        state.w91 = state.w65 ^ state.w91;
        state.w91 = state.w91 & ~(state.w76);
        state.w91 = state.w142 ^ state.w91;
        state.w91 = state.w46 | state.w91;
        state.w57 = state.w54 | state.w57;
        state.w57 = state.w138 ^ state.w57;
        state.w57 = state.w76 | state.w57;
        state.w57 = state.w148 ^ state.w57;
        state.w57 = state.w57 & ~(state.w46);
        state.w148 = state.w38 & ~(state.w66);
        state.w148 = state.w54 | state.w148;
        state.w148 = state.w144 ^ state.w148;
        // w148 is folded into w19, w19 into w100 and w100 into w9, so w9 gains the XOR of the
        // three chains before it is paired with w134 and w63.
        state.w19 ^= state.w148;
        state.w100 ^= state.w19;
        state.w9 ^= state.w100;
        // Pair table over w9 and w134: w148 and w138 both get w134 & ~w9 because each is later
        // changed differently. Example: w9=0, w134=1 gives w100=1, w148=1, w142=0.
        state.w100 = state.w9 ^ state.w134;
        state.w19 = state.w100 & ~(state.w63);
        state.w148 = state.w134 & ~(state.w9);
        state.w144 = state.w148 & state.w63;
        state.w138 = state.w134 & ~(state.w9);
        state.w142 = state.w134 & state.w9;
        state.w142 ^= state.w9;
        state.w19 = state.w142 ^ state.w19;
        // w19 keeps bits only where w89 is 1 and the combined term is 0.
        state.w19 = state.w89 & ~(state.w19);
        // w133 mirrors the w142 chain: w38 selects, w132 forces ones, w56 masks by complement, and
        // w150 is XORed in before w55 absorbs it.
        state.w133 = state.w38 & ~(state.w133);
        state.w133 = state.w126 ^ state.w133;
        state.w133 = state.w132 | state.w133;
        state.w133 = state.w146 ^ state.w133;
        state.w133 = state.w56 & ~(state.w133);
        state.w133 = state.w150 ^ state.w133;
        // w55 absorbs w133; the block below combines the w31/w39/w63 temporaries saved at the top
        // with this new w55.
        state.w55 ^= state.w133;
        // w140 still holds (w31 & w63) ^ (w39 & w31) from the first block; ANDed with w55 and
        // XORed with w153 it selects between the two saved terms.
        state.w140 = state.w140 & state.w55;
        state.w140 = state.w153 ^ state.w140;
        state.w140 = state.w47 & ~(state.w140);
        // w179 here is w39 & ~(w63 & ~w31); OR with w55 and XOR with w153 gives the term added
        // into w85.
        state.w179 = state.w55 | state.w179;
        state.w179 = state.w153 ^ state.w179;
        state.w85 = state.w179 ^ state.w85;
        state.w58 = state.w58 & ~(state.w55);
        state.w58 = state.w147 ^ state.w58;
        state.w58 = state.w47 & state.w58;
        state.w179 = state.w180 & state.w55;
        state.w179 = state.w160 ^ state.w179;
        state.w140 = state.w179 ^ state.w140;
        state.w140 = state.w89 & ~(state.w140);
        state.w140 = state.w85 ^ state.w140;
        // w86 absorbs the result; later it masks the w24-based temporaries.
        state.w86 ^= state.w140;
        state.w140 = state.w55 & state.w147;
        state.w140 = state.w63 ^ state.w140;
        state.w187 = state.w55 & ~(state.w187);
        state.w187 = state.w8 ^ state.w187;
        state.w187 = state.w47 & ~(state.w187);
        state.w184 = state.w184 & state.w55;
        state.w184 = state.w182 ^ state.w184;
        state.w184 = state.w47 & ~(state.w184);
        state.w184 = state.w140 ^ state.w184;
        state.w140 = state.w183 & state.w55;
        state.w140 = state.w185 ^ state.w140;
        state.w140 = state.w47 & state.w140;
        // w185 = w95 ^ (w55 | w63) with w95 still w155 ^ w39 from the first block; w182 then adds
        // w47 & (w155 ^ (w55 & ~w95)).
        state.w185 = state.w55 | state.w63;
        state.w185 = state.w95 ^ state.w185;
        state.w182 = state.w55 & ~(state.w95);
        state.w182 = state.w155 ^ state.w182;
        state.w182 = state.w47 & state.w182;
        state.w182 = state.w185 ^ state.w182;
        state.w186 = state.w186 & ~(state.w55);
        state.w186 = state.w147 ^ state.w186;
        state.w180 = state.w55 & ~(state.w180);
        state.w180 = state.w63 ^ state.w180;
        state.w187 = state.w180 ^ state.w187;
        state.w187 = state.w89 & ~(state.w187);
        state.w187 = state.w182 ^ state.w187;
        // w187 is XORed with w56 as it stands here, before w56 is reassigned in the w117 block;
        // w187 is later paired with w22 and w14.
        state.w187 = state.w187 ^ state.w56;
        state.w178 = state.w55 & ~(state.w178);
        state.w178 = state.w95 ^ state.w178;
        state.w58 = state.w178 ^ state.w58;
        state.w18 = state.w18 & state.w55;
        state.w18 = state.w48 ^ state.w18;
        state.w140 = state.w18 ^ state.w140;
        state.w140 = state.w89 & ~(state.w140);
        state.w140 = state.w184 ^ state.w140;
        // w10 absorbs w140; no later step in this method reads w10.
        state.w10 ^= state.w140;
        // w183 nests w55, w47 and w89 selections over the first-block words w183, w181 and w186,
        // then adds w58 before w124 absorbs it.
        state.w183 = state.w183 & state.w55;
        state.w183 = state.w181 ^ state.w183;
        state.w183 = state.w47 & ~(state.w183);
        state.w183 = state.w186 ^ state.w183;
        state.w183 = state.w89 & state.w183;
        state.w183 = state.w58 ^ state.w183;
        // w124 absorbs w183; every later 'w124 |' or '& ~w124' mask, as in the w26 block, sees
        // this value, while the earlier masks used the entry value.
        state.w124 ^= state.w183;
        state.w96 = state.w38 & ~(state.w96);
        state.w96 = state.w68 ^ state.w96;
        state.w96 = state.w96 & ~(state.w132);
        state.w68 = state.w38 & ~(state.w30);
        state.w68 = state.w139 ^ state.w68;
        state.w68 = state.w68 & state.w54;
        state.w68 = state.w131 ^ state.w68;
        // w131, w104 and w166 carry the w125 term into w57, and w57 is folded into w129.
        state.w131 = state.w38 & ~(state.w164);
        state.w131 = state.w125 ^ state.w131;
        state.w104 = state.w131 ^ state.w104;
        state.w166 = state.w104 ^ state.w166;
        state.w57 = state.w166 ^ state.w57;
        // w129 absorbs w57; the w117 block reads this updated w129, while the masking of w0 at the
        // top used the entry value.
        state.w129 = state.w57 ^ state.w129;
        state.w125 = state.w38 & state.w125;
        state.w125 = state.w30 ^ state.w125;
        state.w125 = state.w54 | state.w125;
        state.w125 = state.w3 ^ state.w125;
        state.w125 = state.w125 & ~(state.w76);
        state.w125 = state.w68 ^ state.w125;
        state.w91 ^= state.w125;
        // w121 absorbs w91, and w91 and w125 are reused from it. Example: w121=1 gives w91=1 for
        // any w33 and w125=0.
        state.w121 ^= state.w91;
        state.w91 = state.w121 | state.w33;
        state.w125 = state.w154 & ~(state.w121);
        // w66 = w127 ^ (w38 & ~w66) reads w66 and w127 at entry; w128 from the w54 split is
        // extended and ORed with w76 before joining w27.
        state.w66 = state.w38 & ~(state.w66);
        state.w66 = state.w127 ^ state.w66;
        state.w128 = state.w66 ^ state.w128;
        state.w128 = state.w76 | state.w128;
        state.w128 = state.w111 ^ state.w128;
        state.w27 = state.w128 ^ state.w27;
        // w61 absorbs w27; the temporaries that follow pair w61 with w7, w37, w31 and w15 before
        // w29 is known.
        state.w61 ^= state.w27;
        state.w27 = state.w61 & ~(state.w7);
        state.w128 = state.w61 & state.w7;
        state.w128 = state.w37 ^ state.w128;
        state.w111 = state.w61 & state.w137;
        state.w66 = state.w61 & state.w7;
        state.w66 = state.w141 ^ state.w66;
        // w127 = w31 & ~w61 and w68 = w61 & ~w15; the earlier w127 was consumed just above.
        state.w127 = state.w31 & ~(state.w61);
        state.w68 = state.w61 & ~(state.w15);
        state.w3 = state.w61 & state.w78;
        state.w3 = state.w137 ^ state.w3;
        state.w57 = state.w61 & ~(state.w7);
        state.w57 = state.w137 ^ state.w57;
        state.w166 = state.w61 & ~(state.w37);
        state.w166 = state.w141 ^ state.w166;
        state.w104 = state.w52 ^ state.w61;
        // w131 = w61 | w31 and w139 keeps bits of w61 where w31 is 0. Example: w61=1, w31=0 gives
        // w131=1, w139=1; w61=0, w31=1 gives w131=1, w139=0.
        state.w131 = state.w61 | state.w31;
        state.w139 = state.w131 & ~(state.w31);
        state.w183 = state.w15 | state.w131;
        state.w58 = state.w131 & ~(state.w15);
        // w181 = w31 & ~(w61 & w31) reduces to w31 & ~w61, and w140 and w184 mask it with w15.
        // Example: w61=0, w31=1, w15=0 gives w181=1, w140=1, w184=1.
        state.w186 = state.w61 & state.w31;
        state.w181 = state.w31 & ~(state.w186);
        state.w140 = state.w181 & ~(state.w15);
        state.w184 = state.w15 | state.w181;
        state.w18 = state.w141 ^ state.w61;
        state.w48 = state.w61 & state.w7;
        state.w178 = state.w61 ^ state.w31;
        state.w95 = state.w61 & ~(state.w137);
        state.w95 = state.w7 ^ state.w95;
        state.w52 = state.w61 & ~(state.w52);
        state.w52 = state.w37 ^ state.w52;
        state.w182 = state.w61 & state.w78;
        state.w182 = state.w7 ^ state.w182;
        state.w180 = state.w61 & ~(state.w31);
        state.w180 = state.w180 & ~(state.w15);
        state.w147 = state.w61 & state.w165;
        state.w147 = state.w137 ^ state.w147;
        state.w185 = state.w61 & state.w7;
        state.w185 = state.w137 ^ state.w185;
        // w137 is rebuilt as w113 ^ (w38 & ~w30) after its w61-block uses; w96 and w17 carry it
        // into w29.
        state.w137 = state.w38 & ~(state.w30);
        state.w137 = state.w113 ^ state.w137;
        state.w96 = state.w137 ^ state.w96;
        state.w17 = state.w96 ^ state.w17;
        // w29 absorbs w17; the block below masks the w61/w7 temporaries with w29 and then with w53
        // and w45.
        state.w29 ^= state.w17;
        state.w17 = state.w29 & ~(state.w7);
        state.w17 = state.w128 ^ state.w17;
        // 'x & ~w29' followed by an XOR adds x only where w29 is 0. Example: w182=1, w29=0, w18=0
        // gives w182=1; with w29=1 the result is w18.
        state.w182 = state.w182 & ~(state.w29);
        state.w182 = state.w18 ^ state.w182;
        state.w18 = state.w111 & ~(state.w29);
        state.w18 = state.w37 ^ state.w18;
        state.w18 = state.w18 & ~(state.w53);
        state.w147 = state.w147 & ~(state.w29);
        state.w147 = state.w48 ^ state.w147;
        state.w141 = state.w141 | state.w29;
        state.w141 = state.w66 ^ state.w141;
        state.w141 = state.w141 & ~(state.w53);
        state.w66 = state.w185 & ~(state.w29);
        state.w66 = state.w78 ^ state.w66;
        state.w66 = state.w66 & ~(state.w53);
        // w78 = w45 & ~(w147 ^ ((w185 ^ (w165 & ~w29)) & ~w53)); w53 and w45 masks recur in every
        // chain of this block.
        state.w78 = state.w165 & ~(state.w29);
        state.w78 = state.w185 ^ state.w78;
        state.w78 = state.w78 & ~(state.w53);
        state.w78 = state.w147 ^ state.w78;
        state.w78 = state.w45 & ~(state.w78);
        state.w147 = state.w29 & ~(state.w7);
        state.w147 = state.w165 ^ state.w147;
        state.w165 = state.w3 & ~(state.w29);
        state.w165 = state.w52 ^ state.w165;
        state.w66 = state.w165 ^ state.w66;
        state.w66 = state.w45 & ~(state.w66);
        state.w165 = state.w21 & ~(state.w29);
        // w52 = (w29 | w104) & ~w53, with w104 still w52 ^ w61 from the w61 block.
        state.w52 = state.w29 | state.w104;
        state.w52 = state.w52 & ~(state.w53);
        state.w166 = state.w166 | state.w29;
        state.w166 = state.w57 ^ state.w166;
        state.w166 = state.w53 | state.w166;
        state.w166 = state.w17 ^ state.w166;
        state.w78 = state.w166 ^ state.w78;
        // w2 absorbs w78; w78 is then reused for a new w29 & w27 term.
        state.w2 ^= state.w78;
        state.w78 = state.w29 & state.w27;
        state.w78 = state.w78 & ~(state.w53);
        state.w78 = state.w147 ^ state.w78;
        state.w78 = state.w45 & ~(state.w78);
        state.w147 = state.w95 & ~(state.w29);
        state.w147 = state.w128 ^ state.w147;
        state.w52 = state.w147 ^ state.w52;
        state.w66 = state.w52 ^ state.w66;
        // w159 absorbs w66 and is later paired with w32 and w76.
        state.w159 ^= state.w66;
        state.w111 = state.w29 & ~(state.w111);
        state.w111 = state.w95 ^ state.w111;
        state.w18 = state.w111 ^ state.w18;
        state.w104 = state.w29 & ~(state.w104);
        state.w104 = state.w128 ^ state.w104;
        state.w141 = state.w104 ^ state.w141;
        state.w141 = state.w45 & ~(state.w141);
        state.w141 = state.w18 ^ state.w141;
        // w4 absorbs w141; it is paired with w50 and then with w26.
        state.w4 ^= state.w141;
        state.w27 = state.w29 & state.w27;
        state.w27 = state.w3 ^ state.w27;
        state.w27 = state.w53 | state.w27;
        state.w27 = state.w182 ^ state.w27;
        state.w78 = state.w27 ^ state.w78;
        // w22 absorbs w78 and is paired with w187: w3 = (w187 & ~w22) | w22 reduces to w187 | w22.
        state.w22 ^= state.w78;
        state.w78 = state.w187 | state.w22;
        state.w27 = state.w187 ^ state.w22;
        state.w182 = state.w187 & ~(state.w22);
        state.w3 = state.w182 | state.w22;
        state.w141 = state.w22 & ~(state.w187);
        // w18 = w22 & ~(w22 & ~w187) reduces to w22 & w187, the same value as w104.
        state.w18 = state.w22 & ~(state.w141);
        state.w104 = state.w22 & state.w187;
        state.w71 = state.w0 ^ state.w71;
        state.w114 = state.w71 ^ state.w114;
        state.w114 = state.w117 & ~(state.w114);
        state.w114 = state.w94 ^ state.w114;
        state.w102 = state.w114 ^ state.w102;
        // w44 absorbs w102; the read of w44 that completes w93 near the end still sees this value,
        // because w44 is reassigned only after it.
        state.w44 ^= state.w102;
        state.w102 = state.w44 & ~(state.w132);
        // w114 and w102 receive the same value; w114 keeps it until the w122 term is folded in,
        // while w102 changes at once.
        state.w114 = state.w102 & ~(state.w122);
        state.w102 = state.w102 & ~(state.w122);
        state.w94 = state.w132 | state.w44;
        // (w122 | w94) ^ w94 leaves w122 & ~w94. Example: w122=1, w94=0 gives 1; w94=1 gives 0.
        state.w71 = state.w122 | state.w94;
        state.w71 = state.w94 ^ state.w71;
        state.w82 ^= state.w71;
        // OR with w36 forces the bit to 1 where w36 is set; w101, w72, w95, w163 and w99 are
        // masked the same way.
        state.w82 = state.w36 | state.w82;
        state.w71 = state.w94 & ~(state.w132);
        state.w71 = state.w122 | state.w71;
        state.w102 = state.w94 ^ state.w102;
        state.w102 = state.w56 & ~(state.w102);
        state.w102 = state.w132 ^ state.w102;
        state.w162 ^= state.w102;
        state.w162 = state.w108 | state.w162;
        // w102 = w132 & ~w44; w99 absorbs it, is masked by w56, and joins w82 before w108 clears
        // bits.
        state.w102 = state.w132 & ~(state.w44);
        state.w99 ^= state.w102;
        state.w99 = state.w56 & state.w99;
        state.w82 = state.w99 ^ state.w82;
        state.w82 = state.w82 & ~(state.w108);
        state.w99 = state.w102 & ~(state.w122);
        state.w99 = state.w99 & ~(state.w56);
        state.w99 = state.w36 | state.w99;
        state.w102 = state.w102 & ~(state.w122);
        state.w102 = state.w94 ^ state.w102;
        state.w101 ^= state.w102;
        state.w101 = state.w36 | state.w101;
        state.w102 = state.w44 ^ state.w132;
        // w0 is reused here; the masked w0 from the top was already consumed by w19 and w71.
        state.w0 = state.w122 | state.w102;
        state.w0 = state.w94 ^ state.w0;
        state.w128 = state.w56 & ~(state.w0);
        state.w114 = state.w102 ^ state.w114;
        state.w114 = state.w56 | state.w114;
        // w111 = w44 & w132; w72 absorbs it and is forced to 1 where w36 is set.
        state.w111 = state.w44 & state.w132;
        state.w72 ^= state.w111;
        state.w72 = state.w36 | state.w72;
        state.w95 = state.w111 & ~(state.w122);
        state.w95 = state.w94 ^ state.w95;
        state.w95 = state.w36 | state.w95;
        // (w122 | w111) ^ w111 leaves w122 & ~w111 before w163 absorbs it.
        state.w66 = state.w122 | state.w111;
        state.w66 = state.w111 ^ state.w66;
        state.w163 ^= state.w66;
        state.w163 = state.w36 | state.w163;
        state.w66 = state.w111 & state.w56;
        state.w52 = state.w122 | state.w111;
        state.w52 = state.w102 ^ state.w52;
        state.w66 = state.w52 ^ state.w66;
        state.w99 ^= state.w66;
        state.w66 = state.w132 & ~(state.w111);
        state.w52 = state.w122 | state.w66;
        state.w52 = state.w56 & ~(state.w52);
        state.w147 = state.w122 | state.w66;
        state.w147 = state.w94 ^ state.w147;
        state.w52 = state.w147 ^ state.w52;
        state.w95 ^= state.w52;
        state.w95 = state.w95 & ~(state.w108);
        state.w71 = state.w66 ^ state.w71;
        // w156 absorbs w71, then the w72 and w162 chains carry it into w23, which drives the next
        // block.
        state.w156 ^= state.w71;
        state.w72 = state.w156 ^ state.w72;
        state.w162 = state.w72 ^ state.w162;
        state.w23 ^= state.w162;
        // w139 is still w61 & ~w31, so w162 = w139 ^ w23; then w72 = w15 | w162 and w156 = w162 &
        // ~w15.
        state.w162 = state.w139 ^ state.w23;
        state.w72 = state.w15 | state.w162;
        state.w156 = state.w162 & state.w15;
        state.w156 = state.w162 ^ state.w156;
        state.w156 = state.w7 & ~(state.w156);
        // w162 = w131 ^ (w23 & ~w186), with w131 and w186 still the w61 pair words; w68 adds it
        // and is masked by w7.
        state.w162 = state.w23 & ~(state.w186);
        state.w162 = state.w131 ^ state.w162;
        state.w68 = state.w162 ^ state.w68;
        state.w68 = state.w7 & ~(state.w68);
        state.w66 = state.w23 & state.w178;
        state.w66 = state.w131 ^ state.w66;
        state.w66 = state.w15 | state.w66;
        state.w52 = state.w23 & ~(state.w131);
        state.w52 = state.w127 ^ state.w52;
        state.w72 = state.w52 ^ state.w72;
        state.w72 = state.w7 & ~(state.w72);
        state.w52 = state.w23 & state.w61;
        state.w66 = state.w52 ^ state.w66;
        state.w72 = state.w66 ^ state.w72;
        // ANDing with w39 keeps the term only where w39 is set; w68 is masked likewise, w140 and
        // w183 with the complement.
        state.w72 = state.w39 & state.w72;
        state.w66 = state.w23 & ~(state.w186);
        state.w66 = state.w127 ^ state.w66;
        state.w180 = state.w66 ^ state.w180;
        state.w68 = state.w180 ^ state.w68;
        state.w68 = state.w39 & state.w68;
        state.w180 = state.w23 & state.w61;
        state.w180 = state.w31 ^ state.w180;
        state.w140 = state.w180 ^ state.w140;
        state.w140 = state.w7 & state.w140;
        state.w180 = state.w23 & ~(state.w131);
        state.w180 = state.w139 ^ state.w180;
        state.w140 = state.w180 ^ state.w140;
        state.w140 = state.w39 & ~(state.w140);
        // w178 is still w61 ^ w31 here, so w178 becomes w186 ^ (w23 & ~(w61 ^ w31)).
        state.w178 = state.w23 & ~state.w178;
        state.w178 = state.w186 ^ state.w178;
        state.w58 = state.w178 ^ state.w58;
        state.w178 = state.w23 & state.w131;
        state.w178 = state.w181 ^ state.w178;
        state.w184 = state.w178 ^ state.w184;
        state.w184 = state.w7 & state.w184;
        // w83 absorbs w178 and is read at once for w81; it is reused as scratch from w32 below.
        state.w83 ^= state.w178;
        state.w81 = state.w83 ^ state.w81;
        state.w140 = state.w81 ^ state.w140;
        // w122 still holds its entry value here; it is reassigned only in the w44 section near the
        // end.
        state.w140 = state.w140 ^ state.w122;
        state.w81 = state.w23 & state.w61;
        state.w81 = state.w61 ^ state.w81;
        state.w81 = state.w81 & state.w15;
        state.w81 = state.w7 & ~(state.w81);
        state.w81 = state.w58 ^ state.w81;
        state.w58 = state.w23 & ~(state.w131);
        state.w58 = state.w131 ^ state.w58;
        state.w183 = state.w58 ^ state.w183;
        state.w183 = state.w7 & state.w183;
        state.w183 = state.w39 & ~(state.w183);
        state.w183 = state.w81 ^ state.w183;
        // w32 absorbs w183; w183, w81 and w58 then all receive w32 & ~w159, and w131 reduces to
        // w159 & ~w32.
        state.w32 ^= state.w183;
        state.w183 = state.w32 & ~(state.w159);
        state.w81 = state.w32 & ~(state.w159);
        state.w58 = state.w32 & ~(state.w159);
        state.w131 = state.w159 | state.w32;
        state.w131 = state.w32 ^ state.w131;
        state.w83 = state.w159 | state.w32;
        // w178 = w139 ^ (w23 & ~w61) with w139 still w61 & ~w31; w139 is then reused for that
        // value XOR w15.
        state.w178 = state.w23 & ~state.w61;
        state.w178 = state.w139 ^ state.w178;
        state.w139 = state.w178 ^ state.w15;
        state.w184 = state.w139 ^ state.w184;
        state.w68 = state.w184 ^ state.w68;
        // w50 absorbs w68, and the pair table with w4 follows. Example: w50=1, w4=0 gives w68=1,
        // w184=0, w139=1, w181=0, w186=0, w180=1, w66=1.
        state.w50 ^= state.w68;
        state.w68 = state.w4 | state.w50;
        state.w184 = state.w50 & state.w4;
        state.w139 = state.w50 ^ state.w4;
        state.w181 = state.w4 & ~(state.w50);
        state.w186 = state.w4 & ~(state.w181);
        state.w180 = state.w50 & ~(state.w4);
        state.w66 = state.w4 | state.w180;
        // w178 | w15 is XORed with w162 from the w23 block; the result joins w156 and w72 before
        // w54 absorbs it.
        state.w178 = state.w15 | state.w178;
        state.w178 = state.w162 ^ state.w178;
        state.w156 ^= state.w178;
        state.w72 = state.w156 ^ state.w72;
        // w54 absorbs w72; every earlier use of w54 as a mask read its entry value, since this is
        // its only write.
        state.w54 = state.w72 ^ state.w54;
        state.w71 = state.w56 | state.w71;
        state.w71 = state.w0 ^ state.w71;
        state.w71 = state.w71 & ~(state.w36);
        state.w111 = state.w56 | state.w111;
        state.w163 ^= state.w111;
        state.w163 = state.w108 | state.w163;
        state.w163 = state.w99 ^ state.w163;
        // w117 absorbs w163 and is the pivot of the following block, combined with w134, w11,
        // w161, w41 and the updated w129.
        state.w117 ^= state.w163;
        // w99 = w117 ^ (w117 & ~w134 & ~w11). Example: w117=1, w134=0, w11=0 gives 1 ^ 1 = 0; with
        // w11=1 it stays 1.
        state.w163 = state.w117 & ~(state.w134);
        state.w99 = state.w163 & ~(state.w11);
        state.w99 ^= state.w117;
        state.w111 = state.w161 | state.w99;
        state.w111 = state.w117 ^ state.w111;
        state.w111 = state.w41 | state.w111;
        // w56 and w0 get the same value w163 & ~w161; w0 is extended by the w52 term, while w56 is
        // later combined with w182.
        state.w56 = state.w163 & ~(state.w161);
        state.w0 = state.w163 & ~(state.w161);
        // w158 = w1 ^ (w117 & ~w158) reads w1 at entry; w1 then becomes w129 & w158 and w72 = w158
        // ^ ((w117 | w67) & ~w129).
        state.w158 = state.w117 & ~(state.w158);
        state.w158 = state.w1 ^ state.w158;
        state.w1 = state.w129 & state.w158;
        state.w72 = state.w117 | state.w67;
        state.w72 = state.w72 & ~(state.w129);
        state.w72 = state.w158 ^ state.w72;
        state.w158 = state.w134 & ~(state.w117);
        state.w156 = state.w158 & ~(state.w11);
        state.w178 = state.w156 & ~(state.w161);
        state.w156 = state.w161 | state.w156;
        state.w130 = state.w117 | state.w130;
        state.w130 = state.w64 ^ state.w130;
        state.w1 ^= state.w130;
        // w127 = (w161 | w130) ^ w130 reduces to w161 & ~w130, where w130 = w134 | w117.
        state.w130 = state.w134 | state.w117;
        state.w162 = state.w11 | state.w130;
        state.w127 = state.w161 | state.w130;
        state.w127 ^= state.w130;
        // w52, w147 and w17 each start as w130 & ~w11 and then diverge.
        state.w52 = state.w130 & ~(state.w11);
        state.w52 = state.w134 ^ state.w52;
        state.w0 = state.w52 ^ state.w0;
        state.w0 = state.w41 | state.w0;
        state.w52 = state.w130 & ~(state.w11);
        state.w147 = state.w130 & ~(state.w11);
        state.w94 = state.w130 & ~(state.w117);
        state.w166 = state.w11 | state.w94;
        state.w166 = state.w163 ^ state.w166;
        state.w17 = state.w130 & ~(state.w11);
        state.w17 = state.w161 | state.w17;
        // w168 = w129 & ~(w117 & w168) reads w168 at entry; it is extended by w64 and completed
        // into w93 near the end.
        state.w168 = state.w117 & state.w168;
        state.w168 = state.w129 & ~(state.w168);
        state.w57 = state.w134 & state.w117;
        state.w185 = state.w57 & ~(state.w11);
        state.w185 = state.w117 ^ state.w185;
        state.w48 = state.w161 | state.w185;
        state.w185 = state.w185 & state.w161;
        state.w185 = state.w117 ^ state.w185;
        state.w185 = state.w41 | state.w185;
        // w57 = w134 & w117, so w96 = w117 & ~w57 reduces to w117 & ~w134.
        state.w96 = state.w117 & ~(state.w57);
        state.w137 = state.w11 | state.w96;
        state.w137 = state.w130 ^ state.w137;
        state.w156 ^= state.w137;
        state.w111 = state.w156 ^ state.w111;
        state.w147 = state.w96 ^ state.w147;
        state.w73 ^= state.w147;
        state.w73 = state.w73 & ~(state.w41);
        state.w73 = state.w127 ^ state.w73;
        state.w73 = state.w112 & ~(state.w73);
        state.w178 = state.w57 ^ state.w178;
        state.w127 = state.w57 & ~(state.w11);
        state.w127 = state.w158 ^ state.w127;
        state.w158 = state.w11 | state.w117;
        state.w158 = state.w130 ^ state.w158;
        state.w158 = state.w161 & ~(state.w158);
        state.w158 = state.w117 ^ state.w158;
        state.w158 = state.w158 & ~(state.w41);
        // w6 is cleared where w117 is set; this w6 is read once by w119 before w6 is reassigned
        // from w76 and w32.
        state.w6 = state.w6 & ~(state.w117);
        state.w74 = state.w117 & state.w74;
        state.w74 = state.w98 ^ state.w74;
        state.w74 = state.w129 & state.w74;
        state.w74 = state.w176 ^ state.w74;
        state.w74 = state.w161 | state.w74;
        state.w74 = state.w1 ^ state.w74;
        // w42 is updated again only after every step that used its earlier value as a selector;
        // the next lines read the new w42 with the w50/w4 pair words.
        state.w42 ^= state.w74;
        state.w74 = state.w42 & ~(state.w186);
        state.w74 = state.w50 ^ state.w74;
        state.w74 = state.w124 | state.w74;
        state.w1 = state.w42 & ~(state.w180);
        // w176 = w134 ^ w117 is the base for w98, w162, w182 and w52 in this block.
        state.w176 = state.w134 ^ state.w117;
        state.w98 = state.w176 & ~(state.w11);
        state.w98 = state.w57 ^ state.w98;
        state.w48 = state.w98 ^ state.w48;
        state.w185 = state.w48 ^ state.w185;
        state.w162 = state.w176 ^ state.w162;
        state.w17 = state.w162 ^ state.w17;
        state.w0 = state.w17 ^ state.w0;
        state.w73 = state.w0 ^ state.w73;
        // w14 absorbs w73 and is paired with the w22/w187 words; w73 = (w14 & w187) ^ w187 is w187
        // & ~w14. Example: w14=1, w187=1 gives w73=0.
        state.w14 ^= state.w73;
        state.w73 = state.w14 & state.w187;
        state.w73 = state.w187 ^ state.w73;
        state.w0 = state.w78 ^ state.w14;
        state.w17 = state.w14 & state.w187;
        state.w17 = state.w22 ^ state.w17;
        state.w162 = state.w14 & state.w141;
        state.w48 = state.w14 & ~(state.w187);
        state.w48 = state.w187 ^ state.w48;
        state.w98 = state.w14 & state.w22;
        state.w98 = state.w141 ^ state.w98;
        state.w57 = state.w14 & state.w182;
        state.w57 = state.w3 ^ state.w57;
        state.w3 = state.w14 & state.w3;
        state.w3 = state.w104 ^ state.w3;
        state.w130 = state.w14 & ~(state.w27);
        state.w130 = state.w141 ^ state.w130;
        state.w147 = state.w14 & ~(state.w187);
        state.w147 = state.w22 ^ state.w147;
        state.w96 = state.w14 & ~(state.w187);
        state.w96 = state.w182 ^ state.w96;
        state.w156 = state.w14 & state.w27;
        state.w156 = state.w27 ^ state.w156;
        state.w137 = state.w14 & ~(state.w78);
        state.w137 = state.w104 ^ state.w137;
        state.w104 = state.w14 & state.w187;
        state.w104 = state.w182 ^ state.w104;
        // w56 starts from w163 & ~w161, adds (w176 & ~w11) ^ w163, and is masked by w41 and w112
        // before joining w158.
        state.w182 = state.w176 & ~(state.w11);
        state.w182 = state.w163 ^ state.w182;
        state.w56 = state.w182 ^ state.w56;
        state.w56 = state.w56 & ~(state.w41);
        state.w56 = state.w112 & ~(state.w56);
        state.w182 = state.w161 | state.w176;
        state.w182 = state.w99 ^ state.w182;
        state.w182 = state.w182 & ~(state.w41);
        state.w182 = state.w178 ^ state.w182;
        state.w182 = state.w112 & state.w182;
        state.w182 = state.w111 ^ state.w182;
        // w105 absorbs w182; no later step in this method reads w105.
        state.w105 ^= state.w182;
        state.w52 = state.w176 ^ state.w52;
        state.w52 = state.w161 | state.w52;
        state.w52 = state.w166 ^ state.w52;
        state.w158 ^= state.w52;
        state.w56 = state.w158 ^ state.w56;
        // w36 absorbs w56; its earlier uses as an OR mask read the entry value, since this is its
        // only write.
        state.w36 ^= state.w56;
        // w172, w93 and w119 are selected by w117 and masked by w129; w119 also takes w6 before
        // w161 forces ones.
        state.w172 = state.w172 & ~(state.w117);
        state.w93 = state.w117 & state.w93;
        state.w93 = state.w129 & state.w93;
        state.w119 = state.w117 & ~(state.w119);
        state.w119 = state.w177 ^ state.w119;
        state.w119 = state.w129 & state.w119;
        state.w119 = state.w6 ^ state.w119;
        state.w119 = state.w161 | state.w119;
        state.w173 = state.w117 & state.w173;
        state.w173 = state.w97 ^ state.w173;
        state.w173 = state.w129 & state.w173;
        state.w173 = state.w172 ^ state.w173;
        state.w173 = state.w161 | state.w173;
        state.w173 = state.w72 ^ state.w173;
        // w38 absorbs w173; the w38-driven selections much earlier used its previous value.
        state.w38 ^= state.w173;
        state.w173 = state.w161 | state.w117;
        state.w173 = state.w127 ^ state.w173;
        state.w173 = state.w41 | state.w173;
        // w174 = w60 ^ (w117 & ~w174) reads w60 before w60 is reused as w94 ^ (w161 | w11 | w117).
        state.w174 = state.w117 & ~(state.w174);
        state.w174 = state.w60 ^ state.w174;
        state.w60 = state.w11 | state.w117;
        state.w60 = state.w161 | state.w60;
        state.w60 = state.w94 ^ state.w60;
        state.w173 = state.w60 ^ state.w173;
        state.w173 = state.w112 & ~(state.w173);
        state.w173 = state.w185 ^ state.w173;
        // w76 absorbs w173 and is paired with w32 and w159: w173 = w76 ^ (w159 | w32 | w76), and
        // w185 is that OR without the XOR.
        state.w76 ^= state.w173;
        state.w173 = state.w32 | state.w76;
        state.w185 = state.w159 | state.w173;
        state.w173 = state.w159 | state.w173;
        state.w173 = state.w76 ^ state.w173;
        // w60 = w76 ^ w32 and w72 = w60 ^ w159 form a three-input XOR. Example: w76=1, w32=1,
        // w159=1 gives w60=0, w72=1.
        state.w60 = state.w76 ^ state.w32;
        state.w94 = state.w159 | state.w60;
        state.w127 = state.w60 & ~(state.w159);
        state.w72 = state.w60 ^ state.w159;
        // w172 = w32 & ~w76, and since w32 & ~w172 is w32 & w76, w97 = w172 ^ (w159 | (w32 &
        // w76)).
        state.w172 = state.w32 & ~(state.w76);
        state.w97 = state.w32 & ~(state.w172);
        state.w97 = state.w159 | state.w97;
        state.w97 = state.w172 ^ state.w97;
        state.w183 = state.w172 ^ state.w183;
        state.w127 = state.w172 ^ state.w127;
        // w6 = (w76 & w32) ^ w159; its value from the w117 block was already read by w119.
        state.w6 = state.w76 & state.w32;
        state.w6 = state.w6 ^ state.w159;
        state.w177 = state.w76 & ~(state.w32);
        state.w56 = state.w32 | state.w177;
        state.w94 = state.w56 ^ state.w94;
        state.w56 = state.w56 & ~(state.w159);
        state.w56 = state.w76 ^ state.w56;
        state.w158 = state.w159 | state.w177;
        state.w158 = state.w60 ^ state.w158;
        state.w60 = state.w177 & ~(state.w159);
        state.w58 = state.w177 ^ state.w58;
        state.w171 = state.w117 & ~(state.w171);
        state.w171 = state.w154 ^ state.w171;
        state.w171 = state.w129 & ~(state.w171);
        state.w171 = state.w174 ^ state.w171;
        state.w119 ^= state.w171;
        // w24 absorbs w119; the w145 step at the top used the entry value, and every step below
        // uses this one.
        state.w24 ^= state.w119;
        state.w173 = state.w173 & ~(state.w24);
        state.w173 = state.w72 ^ state.w173;
        state.w119 = state.w131 & state.w24;
        state.w119 = state.w83 ^ state.w119;
        // w86 from the w55 block is the mask here: '& ~w86' keeps a term only where w86 is 0.
        state.w119 = state.w86 & ~(state.w119);
        state.w56 = state.w24 | state.w56;
        state.w81 = state.w24 & ~(state.w81);
        state.w81 = state.w94 ^ state.w81;
        state.w131 = state.w131 & state.w24;
        state.w131 = state.w185 ^ state.w131;
        state.w119 = state.w131 ^ state.w119;
        state.w131 = state.w172 & ~(state.w24);
        state.w131 = state.w172 ^ state.w131;
        state.w131 = state.w86 & ~(state.w131);
        state.w131 = state.w81 ^ state.w131;
        state.w158 = state.w24 & ~(state.w158);
        state.w158 = state.w72 ^ state.w158;
        state.w83 = state.w24 & ~(state.w83);
        state.w83 = state.w127 ^ state.w83;
        state.w83 = state.w86 & ~(state.w83);
        state.w83 = state.w56 ^ state.w83;
        state.w172 = state.w24 & ~(state.w172);
        state.w172 = state.w76 ^ state.w172;
        state.w172 = state.w86 & ~(state.w172);
        state.w172 = state.w173 ^ state.w172;
        // w97 absorbs w24 here and is reset to w40 | w24 once w40 has its new value.
        state.w97 = state.w97 ^ state.w24;
        state.w173 = state.w24 & ~(state.w6);
        state.w173 = state.w76 ^ state.w173;
        state.w173 = state.w173 & state.w86;
        state.w173 = state.w97 ^ state.w173;
        state.w6 = state.w24 | state.w6;
        state.w6 = state.w72 ^ state.w6;
        state.w6 = state.w86 & ~(state.w6);
        // w72 becomes w32 | w24 and is later combined with w40 | w24.
        state.w72 = state.w32 | state.w24;
        state.w58 = state.w58 & state.w24;
        state.w58 = state.w183 ^ state.w58;
        state.w58 = state.w86 & ~(state.w58);
        state.w58 = state.w158 ^ state.w58;
        state.w158 = state.w24 & ~(state.w32);
        state.w60 = state.w60 & state.w24;
        state.w60 = state.w32 ^ state.w60;
        state.w6 = state.w60 ^ state.w6;
        state.w60 = state.w24 & ~(state.w32);
        // w175 = w136 ^ (w117 & w175); w93 adds it and clears bits where w161 is set, reading w136
        // and w175 before their reuse in the w40 block.
        state.w175 = state.w117 & state.w175;
        state.w175 = state.w136 ^ state.w175;
        state.w93 = state.w175 ^ state.w93;
        state.w93 = state.w93 & ~(state.w161);
        state.w64 = state.w117 & ~(state.w64);
        state.w64 = state.w167 ^ state.w64;
        state.w168 ^= state.w64;
        state.w93 = state.w168 ^ state.w93;
        // w93 is completed with w44 as set in the w132 section; w44 is reassigned only further
        // down.
        state.w93 = state.w93 ^ state.w44;
        // w122 is reassigned only here, after all its uses as an OR and AND-NOT mask.
        state.w122 = state.w44 & ~(state.w122);
        state.w122 = state.w102 ^ state.w122;
        state.w114 = state.w122 ^ state.w114;
        state.w71 = state.w114 ^ state.w71;
        state.w95 = state.w71 ^ state.w95;
        // w115 absorbs w95, and the pair table of w115 and w9 gated by w134 and w63 follows.
        // Example: w9=1, w115=0 gives w95=1 and w114=0.
        state.w115 = state.w95 ^ state.w115;
        state.w95 = state.w9 & ~(state.w115);
        state.w71 = state.w134 & state.w95;
        state.w114 = state.w115 & state.w9;
        state.w102 = state.w134 & state.w114;
        state.w102 = state.w95 ^ state.w102;
        state.w102 = state.w63 | state.w102;
        state.w95 = state.w9 | state.w115;
        state.w95 = state.w134 & ~(state.w95);
        state.w95 = state.w95 & state.w63;
        state.w95 = state.w100 ^ state.w95;
        state.w100 = state.w115 & ~(state.w9);
        state.w44 = state.w134 & state.w100;
        state.w44 = state.w100 ^ state.w44;
        state.w44 = state.w44 & state.w63;
        state.w71 = state.w100 ^ state.w71;
        // w168 = w63 | w71 and w71 = w71 & w63 split one term by w63 before w71 is extended.
        state.w168 = state.w63 | state.w71;
        state.w71 = state.w71 & state.w63;
        state.w100 = state.w9 | state.w100;
        state.w64 = state.w134 & state.w100;
        state.w64 = state.w114 ^ state.w64;
        state.w71 = state.w64 ^ state.w71;
        state.w100 = state.w100 ^ state.w134;
        state.w100 = state.w63 & state.w100;
        state.w100 = state.w142 ^ state.w100;
        state.w100 = state.w89 & ~(state.w100);
        state.w142 = state.w115 & ~(state.w63);
        state.w142 = state.w148 ^ state.w142;
        state.w142 = state.w89 & ~(state.w142);
        state.w142 = state.w71 ^ state.w142;
        state.w142 = state.w142 & ~(state.w112);
        // w71 is reused as w115 ^ w9 and folded into w144, which still holds w148 & w63 from the
        // w9 pair.
        state.w71 = state.w115 ^ state.w9;
        state.w144 = state.w71 ^ state.w144;
        state.w144 = state.w89 & state.w144;
        state.w144 = state.w95 ^ state.w144;
        state.w95 = state.w134 & ~(state.w71);
        state.w95 = state.w9 ^ state.w95;
        state.w148 = state.w63 | state.w95;
        state.w95 = state.w63 | state.w95;
        state.w64 = state.w134 & ~(state.w71);
        state.w64 = state.w115 ^ state.w64;
        state.w95 = state.w64 ^ state.w95;
        state.w95 = state.w89 & ~(state.w95);
        state.w95 = state.w168 ^ state.w95;
        state.w95 = state.w95 & ~(state.w112);
        state.w168 = state.w134 & ~(state.w71);
        state.w168 = state.w63 | state.w168;
        state.w114 = state.w134 & ~(state.w115);
        state.w114 = state.w71 ^ state.w114;
        state.w114 = state.w114 ^ state.w63;
        state.w138 = state.w115 ^ state.w138;
        state.w102 = state.w138 ^ state.w102;
        state.w19 = state.w102 ^ state.w19;
        state.w95 = state.w19 ^ state.w95;
        // w30 absorbs w95 and immediately clears bits of w17 where w30 is set.
        state.w30 ^= state.w95;
        state.w17 = state.w17 & ~(state.w30);
        state.w95 = state.w89 & state.w138;
        state.w95 = state.w114 ^ state.w95;
        state.w142 = state.w95 ^ state.w142;
        // w40 absorbs w142 and is paired with w24 and w32. Example: w40=1, w24=0, w32=0 gives
        // w142=1, w114=1, w19=1, w56=0.
        state.w40 ^= state.w142;
        // w95 = w142 ^ (w32 | w40), with w142 = w40 ^ w24.
        state.w142 = state.w40 ^ state.w24;
        state.w95 = state.w32 | state.w40;
        state.w95 = state.w142 ^ state.w95;
        state.w114 = state.w40 & ~(state.w24);
        state.w19 = state.w114 & ~(state.w32);
        state.w102 = state.w114 & ~(state.w32);
        state.w167 = state.w24 | state.w114;
        state.w175 = state.w167 & ~(state.w32);
        state.w136 = state.w167 & ~(state.w32);
        state.w136 = state.w24 ^ state.w136;
        state.w60 = state.w114 ^ state.w60;
        state.w183 = state.w114 & ~(state.w32);
        state.w183 = state.w24 ^ state.w183;
        // w97 = w40 | w24 and w72 = w97 ^ w72, where w72 was w32 | w24.
        state.w97 = state.w40 | state.w24;
        state.w72 = state.w97 ^ state.w72;
        state.w97 = state.w40 & ~(state.w32);
        state.w56 = state.w24 & ~(state.w40);
        state.w102 = state.w56 ^ state.w102;
        state.w127 = state.w24 & ~(state.w56);
        state.w175 = state.w127 ^ state.w175;
        state.w81 = state.w32 | state.w127;
        state.w81 = state.w56 ^ state.w81;
        state.w185 = state.w56 & ~(state.w32);
        state.w185 = state.w167 ^ state.w185;
        state.w167 = state.w56 ^ state.w32;
        state.w94 = state.w40 & ~(state.w32);
        state.w94 = state.w40 ^ state.w94;
        state.w171 = state.w40 & state.w24;
        state.w171 = state.w171 & ~(state.w32);
        state.w171 = state.w127 ^ state.w171;
        // w138 is still w134 & ~w9 extended by w115, and w148 is w63 | w95; the sum is masked by
        // w89, ORed with w112 and XORed with w144 before w12 absorbs it.
        state.w148 = state.w138 ^ state.w148;
        state.w148 = state.w89 & state.w148;
        state.w168 = state.w138 ^ state.w168;
        state.w148 = state.w168 ^ state.w148;
        state.w148 = state.w148 | state.w112;
        state.w148 = state.w144 ^ state.w148;
        state.w12 ^= state.w148;
        state.w148 = state.w134 & state.w115;
        state.w148 = state.w71 ^ state.w148;
        state.w71 = state.w63 & state.w148;
        state.w71 = state.w138 ^ state.w71;
        state.w100 = state.w71 ^ state.w100;
        state.w148 = state.w63 & ~(state.w148);
        state.w148 = state.w64 ^ state.w148;
        state.w148 = state.w89 & state.w148;
        state.w148 = state.w44 ^ state.w148;
        state.w148 = state.w112 | state.w148;
        state.w148 = state.w100 ^ state.w148;
        // w26 absorbs w148, and the final block combines w26 with the w4/w50 pair words and the
        // updated w42. Example: w26=1, w4=0 gives w148=0 ^ 0 = 0, so w148 then equals w42.
        state.w26 ^= state.w148;
        state.w148 = state.w26 & state.w4;
        state.w148 = state.w4 ^ state.w148;
        state.w148 = state.w42 & ~(state.w148);
        state.w100 = state.w26 & state.w180;
        state.w100 = state.w4 ^ state.w100;
        state.w44 = state.w42 & ~(state.w100);
        state.w100 = state.w42 & ~(state.w100);
        state.w64 = state.w4 ^ state.w26;
        state.w64 = state.w42 & ~(state.w64);
        state.w71 = state.w26 & state.w139;
        state.w71 = state.w139 ^ state.w71;
        // w138 is reused as w42 & ~w26; its w115 value was consumed just above.
        state.w138 = state.w42 & ~(state.w26);
        state.w144 = state.w26 & state.w4;
        state.w144 = state.w186 ^ state.w144;
        state.w144 = state.w42 & ~(state.w144);
        state.w168 = state.w26 & ~(state.w180);
        state.w168 = state.w181 ^ state.w168;
        state.w138 = state.w168 ^ state.w138;
        state.w148 = state.w168 ^ state.w148;
        state.w148 = state.w148 & ~(state.w124);
        state.w168 = state.w26 & ~(state.w4);
        state.w168 = state.w181 ^ state.w168;
        state.w168 = state.w42 & state.w168;
        state.w127 = state.w26 & state.w181;
        state.w127 = state.w181 ^ state.w127;
        state.w174 = state.w26 & ~(state.w181);
        state.w174 = state.w50 ^ state.w174;
        state.w64 = state.w174 ^ state.w64;
        // AND-NOT with w124 zeroes the term where w124 is set, the opposite of the OR masks, which
        // force it to 1.
        state.w64 = state.w64 & ~(state.w124);
        // w68 is still w4 | w50 here, so w68 = w138 ^ (w124 | (w26 & ~(w4 | w50) & ~w42)).
        state.w68 = state.w26 & ~(state.w68);
        state.w68 = state.w68 & ~(state.w42);
        state.w68 = state.w124 | state.w68;
        state.w68 = state.w138 ^ state.w68;
        state.w138 = state.w26 & state.w50;
        state.w138 = state.w186 ^ state.w138;
        state.w138 = state.w42 & ~(state.w138);
        state.w174 = state.w26 & state.w4;
        state.w174 = state.w42 & ~(state.w174);
        state.w174 = state.w71 ^ state.w174;
        state.w174 = state.w174 & ~(state.w124);
        state.w177 = state.w26 & ~(state.w181);
        state.w177 = state.w4 ^ state.w177;
        // w1 holds w42 & ~w180 from just after the second w42 update; w177 = w4 ^ (w26 & ~w181) is
        // added, and the sum is folded into w74, the last word written.
        state.w1 = state.w177 ^ state.w1;
        state.w74 = state.w1 ^ state.w74;
        
    }
}
