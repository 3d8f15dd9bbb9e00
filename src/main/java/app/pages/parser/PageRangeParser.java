package app.pages.parser;

import de.undercouch.citeproc.bibtex.PageRange;
import de.undercouch.citeproc.bibtex.PageRanges;

import org.antlr.v4.runtime.atn.ATN;
import org.antlr.v4.runtime.atn.ATNDeserializer;
import org.antlr.v4.runtime.atn.ParserATNSimulator;

import org.antlr.v4.runtime.atn.PredictionContextCache;

import org.antlr.v4.runtime.dfa.DFA;

import org.antlr.v4.runtime.RecognitionException;

import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.Vocabulary;
import org.antlr.v4.runtime.VocabularyImpl;

import org.antlr.v4.runtime.tree.ParseTreeListener;

import text.charset.StringUtils;

public final class PageRangeParser extends Parser {
	public static final DFA[] _decisionToDFA;
	public static final PredictionContextCache _sharedContextCache =
		new PredictionContextCache();
	public static final int
		SPACE=1, COMMA=2, DASH=3, PAGE=4;
	public static final int
		RULE_pages = 0, RULE_range = 1;
	private static String[] makeRuleNames() {
		return new String[] {
			"pages", "range"
		};
	}
	public static final String[] ruleNames = makeRuleNames();

	private static String[] makeLiteralNames() {
		return new String[] {
			null, "' '", "','"
		};
	}
	private static final String[] _LITERAL_NAMES = makeLiteralNames();
	private static String[] makeSymbolicNames() {
		return new String[] {
			null, "SPACE", "COMMA", "DASH", "PAGE"
		};
	}
	private static final String[] _SYMBOLIC_NAMES = makeSymbolicNames();
	public static final Vocabulary VOCABULARY = new VocabularyImpl(_LITERAL_NAMES, _SYMBOLIC_NAMES, null);

	@Deprecated
	public static final String[] tokenNames;
	static {
		// Display name per token: literal first, then symbolic, else a placeholder.
		tokenNames = new String[_SYMBOLIC_NAMES.length];
		for (int i = 0; i < tokenNames.length; i++) {
			tokenNames[i] = VOCABULARY.getLiteralName(i);
			if (tokenNames[i] == null) {
				tokenNames[i] = VOCABULARY.getSymbolicName(i);
			}

			if (tokenNames[i] == null) {
				tokenNames[i] = "<INVALID>";
			}
		}
	}

	@Override
	public Vocabulary getVocabulary() {
		return VOCABULARY;
	}

	@Override
	public String[] getRuleNames() { return ruleNames; }

	@Override
	@Deprecated
	public String[] getTokenNames() { return tokenNames; }

	@Override
	public String getGrammarFileName() { return "PageRange.g4"; }

	@Override
	public ATN getATN() { return _ATN; }

	public static final String _serializedATN =
		"\u0004\u0001\u00044\u0002\u0000\u0007\u0000\u0002\u0001\u0007\u0001\u0001"+
		"\u0000\u0001\u0000\u0001\u0000\u0005\u0000\b\b\u0000\n\u0000\f\u0000\u000b"+
		"\t\u0000\u0001\u0000\u0001\u0000\u0005\u0000\u000f\b\u0000\n\u0000\f\u0000"+
		"\u0012\t\u0000\u0001\u0000\u0001\u0000\u0001\u0000\u0005\u0000\u0017\b"+
		"\u0000\n\u0000\f\u0000\u001a\t\u0000\u0001\u0001\u0001\u0001\u0001\u0001"+
		"\u0001\u0001\u0005\u0001 \b\u0001\n\u0001\f\u0001#\t\u0001\u0001\u0001"+
		"\u0004\u0001&\b\u0001\u000b\u0001\f\u0001\'\u0001\u0001\u0005\u0001+\b"+
		"\u0001\n\u0001\f\u0001.\t\u0001\u0001\u0001\u0001\u0001\u0003\u00012\b"+
		"\u0001\u0001\u0001\u0000\u0000\u0002\u0000\u0002\u0000\u00008\u0000\u0004"+
		"\u0001\u0000\u0000\u0000\u00021\u0001\u0000\u0000\u0000\u0004\u0005\u0003"+
		"\u0002\u0001\u0000\u0005\u0018\u0006\u0000\uffff\uffff\u0000\u0006\b\u0005"+
		"\u0001\u0000\u0000\u0007\u0006\u0001\u0000\u0000\u0000\b\u000b\u0001\u0000"+
		"\u0000\u0000\t\u0007\u0001\u0000\u0000\u0000\t\n\u0001\u0000\u0000\u0000"+
		"\n\f\u0001\u0000\u0000\u0000\u000b\t\u0001\u0000\u0000\u0000\f\u0010\u0005"+
		"\u0002\u0000\u0000\r\u000f\u0005\u0001\u0000\u0000\u000e\r\u0001\u0000"+
		"\u0000\u0000\u000f\u0012\u0001\u0000\u0000\u0000\u0010\u000e\u0001\u0000"+
		"\u0000\u0000\u0010\u0011\u0001\u0000\u0000\u0000\u0011\u0013\u0001\u0000"+
		"\u0000\u0000\u0012\u0010\u0001\u0000\u0000\u0000\u0013\u0014\u0003\u0002"+
		"\u0001\u0000\u0014\u0015\u0006\u0000\uffff\uffff\u0000\u0015\u0017\u0001"+
		"\u0000\u0000\u0000\u0016\t\u0001\u0000\u0000\u0000\u0017\u001a\u0001\u0000"+
		"\u0000\u0000\u0018\u0016\u0001\u0000\u0000\u0000\u0018\u0019\u0001\u0000"+
		"\u0000\u0000\u0019\u0001\u0001\u0000\u0000\u0000\u001a\u0018\u0001\u0000"+
		"\u0000\u0000\u001b\u001c\u0005\u0004\u0000\u0000\u001c2\u0006\u0001\uffff"+
		"\uffff\u0000\u001d!\u0005\u0004\u0000\u0000\u001e \u0005\u0001\u0000\u0000"+
		"\u001f\u001e\u0001\u0000\u0000\u0000 #\u0001\u0000\u0000\u0000!\u001f"+
		"\u0001\u0000\u0000\u0000!\"\u0001\u0000\u0000\u0000\"%\u0001\u0000\u0000"+
		"\u0000#!\u0001\u0000\u0000\u0000$&\u0005\u0003\u0000\u0000%$\u0001\u0000"+
		"\u0000\u0000&\'\u0001\u0000\u0000\u0000\'%\u0001\u0000\u0000\u0000\'("+
		"\u0001\u0000\u0000\u0000(,\u0001\u0000\u0000\u0000)+\u0005\u0001\u0000"+
		"\u0000*)\u0001\u0000\u0000\u0000+.\u0001\u0000\u0000\u0000,*\u0001\u0000"+
		"\u0000\u0000,-\u0001\u0000\u0000\u0000-/\u0001\u0000\u0000\u0000.,\u0001"+
		"\u0000\u0000\u0000/0\u0005\u0004\u0000\u000002\u0006\u0001\uffff\uffff"+
		"\u00001\u001b\u0001\u0000\u0000\u00001\u001d\u0001\u0000\u0000\u00002"+
		"\u0003\u0001\u0000\u0000\u0000\u0007\t\u0010\u0018!\',1";
	public static final ATN _ATN = new ATNDeserializer().deserialize(_serializedATN.toCharArray());
	static {
		_decisionToDFA = new DFA[_ATN.getNumberOfDecisions()];
		for (int i = 0; i < _ATN.getNumberOfDecisions(); i++) {
			_decisionToDFA[i] = new DFA(_ATN.getDecisionState(i), i);
		}
	}

	public PageRangeParser(TokenStream input) {
		super(input);
		_interp = new ParserATNSimulator(this, _ATN, _decisionToDFA, _sharedContextCache);
	}

	public static class PageRangeContext extends ParserRuleContext {
		public String label, from, to;
		public Integer pageCount;
		public boolean isRange = false;
		public Token page, fromPage, toPage;

		public PageRangeContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override
		public int getRuleIndex() { return RULE_range; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof PageRangeListener ) ((PageRangeListener)listener).enterPageRange((PageRangeContext) this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof PageRangeListener ) ((PageRangeListener)listener).exitPageRange((PageRangeContext) this);
		}
	}

	public final PageRangeContext pageRange() {
		PageRangeContext _localctx = new PageRangeContext(_ctx, getState());
		enterRule(_localctx, 2, RULE_range);
		int _la;
		try {
			setState(49);
			_errHandler.sync(this);
			switch ( _interp.adaptivePredict(_input,6,_ctx) ) {
			case 1:
				enterOuterAlt(_localctx, 1);
				{
				setState(27);
				((PageRangeContext)_localctx).page = match(PAGE);
				((PageRangeContext)_localctx).from = ((PageRangeContext)_localctx).to =  ((PageRangeContext)_localctx).page.getText();
				}
				break;
			case 2:
				enterOuterAlt(_localctx, 2);
				{
				setState(29);
				((PageRangeContext)_localctx).fromPage = match(PAGE);
				setState(33);
				_errHandler.sync(this);
				_la = _input.LA(1);
				while (_la==SPACE) {
					{
					{
					setState(30);
					match(SPACE);
					}
					}
					setState(35);
					_errHandler.sync(this);
					_la = _input.LA(1);
				}
				setState(37);
				_errHandler.sync(this);
				_la = _input.LA(1);
				do {
					{
					{
					setState(36);
					match(DASH);
					}
					}
					setState(39);
					_errHandler.sync(this);
					_la = _input.LA(1);
				} while ( _la==DASH );
				setState(44);
				_errHandler.sync(this);
				_la = _input.LA(1);
				while (_la==SPACE) {
					{
					{
					setState(41);
					match(SPACE);
					}
					}
					setState(46);
					_errHandler.sync(this);
					_la = _input.LA(1);
				}
				setState(47);
				((PageRangeContext)_localctx).toPage = match(PAGE);
				((PageRangeContext)_localctx).from =  (((PageRangeContext)_localctx).fromPage!=null?((PageRangeContext)_localctx).fromPage.getText():null);
				((PageRangeContext)_localctx).to =  (((PageRangeContext)_localctx).toPage!=null?((PageRangeContext)_localctx).toPage.getText():null);
				((PageRangeContext)_localctx).isRange =  true;
				}
				break;
			}
			_ctx.stop = _input.LT(-1);

			    // Numeric bounds yield a page count and a normalized label.
			    String sFrom = _localctx.from;
			    String sTo = _localctx.to;
			    if (sFrom != null && sTo != null && StringUtils.isNumeric(sFrom) && StringUtils.isNumeric(sTo)) {
			        int iFrom = Integer.parseInt(_localctx.from);
			        int iTo = Integer.parseInt(_localctx.to);
			        _localctx.pageCount =  iTo - iFrom + 1;
			        _localctx.label =  iFrom == iTo ? String.valueOf(iFrom) : iFrom + "-" + iTo;
			    }
			
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	public static class PageListContext extends ParserRuleContext {
		public final PageRanges rangeSet = new PageRanges();
		public PageRangeContext first;
		public Token leadingSpace;
		public Token comma;
		public Token trailingSpace;
		public PageRangeContext next;

		public PageListContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override
		public int getRuleIndex() { return RULE_pages; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof PageRangeListener ) ((PageRangeListener)listener).enterPageList((PageListContext) this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof PageRangeListener ) ((PageRangeListener)listener).exitPageList((PageListContext) this);
		}
	}

	public final PageListContext pageRanges() {
		PageListContext _localctx = new PageListContext(_ctx, getState());
		enterRule(_localctx, 0, RULE_pages);
		int _la;
		try {
			enterOuterAlt(_localctx, 1);
			{
			setState(4);
			((PageListContext)_localctx).first = pageRange();

			        {
			        // Without a normalized label the matched input text is used.
			        String sRange = _localctx.first.label == null? _input.getText(_localctx.first.start, _localctx.first.stop) : _localctx.first.label;
			        PageRange range = new PageRange(sRange, _localctx.first.from, _localctx.first.to, _localctx.first.pageCount, _localctx.first.isRange);
			        _localctx.rangeSet.add(range);
			        }
			    
			setState(24);
			_errHandler.sync(this);
			_la = _input.LA(1);
			while (_la==SPACE || _la==COMMA) {
				{
				{
				setState(9);
				_errHandler.sync(this);
				_la = _input.LA(1);
				while (_la==SPACE) {
					{
					{
					setState(6);
					((PageListContext)_localctx).leadingSpace = match(SPACE);
					}
					}
					setState(11);
					_errHandler.sync(this);
					_la = _input.LA(1);
				}
				setState(12);
				((PageListContext)_localctx).comma = match(COMMA);
				setState(16);
				_errHandler.sync(this);
				_la = _input.LA(1);
				while (_la==SPACE) {
					{
					{
					setState(13);
					((PageListContext)_localctx).trailingSpace = match(SPACE);
					}
					}
					setState(18);
					_errHandler.sync(this);
					_la = _input.LA(1);
				}
				setState(19);
				((PageListContext)_localctx).next = pageRange();

				        String sRange = _localctx.next.label == null? _input.getText(_localctx.next.start, _localctx.next.stop) : _localctx.next.label;
				        PageRange range = new PageRange(sRange, _localctx.next.from, _localctx.next.to, _localctx.next.pageCount, _localctx.next.isRange);
				        _localctx.rangeSet.add(range);
				    
				}
				}
				setState(26);
				_errHandler.sync(this);
				_la = _input.LA(1);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this, re);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}
}
