package app.pages.parser;

import app.pages.model.PageRange;
import app.pages.model.PageRangeSet;

import atn.ATN;
import atn.ATNDeserializer;
import atn.ParserATNSimulator;

import cache.ContextCache;

import dfa.DFA;

import org.antlr.v4.runtime.RecognitionException;

import runtime.Parser;
import runtime.ParserRuleContext;
import runtime.Token;
import runtime.TokenStream;
import runtime.Vocabulary;

import app.parser.ParseTreeListener;

import util.StringUtil;

public final class PageRangeParser extends Parser {
	public static final DFA[] _decisionToDFA;
	public static final ContextCache _sharedContextCache =
		new ContextCache(2);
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
	public static final Vocabulary VOCABULARY = new Vocabulary(_LITERAL_NAMES, _SYMBOLIC_NAMES, null);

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
	public ATN getATN() { return _ATN; }

	public static final ATN _ATN = new ATNDeserializer().deserialize("".toCharArray());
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
		PageRangeContext _localctx = new PageRangeContext(_ctx, _stateNumber);
		enterRule(_localctx, 2);
		int _la;
		try {
			_stateNumber = 49;
			_errHandler.sync(this);
			switch ( _interp.adaptivePredict(_input,6,_ctx) ) {
			case 1:
				enterOuterAlt(_localctx);
				{
				_stateNumber = 27;
				((PageRangeContext)_localctx).page = match(PAGE);
				((PageRangeContext)_localctx).from = ((PageRangeContext)_localctx).to =  ((PageRangeContext)_localctx).page.getText();
				}
				break;
			case 2:
				enterOuterAlt(_localctx);
				{
				_stateNumber = 29;
				((PageRangeContext)_localctx).fromPage = match(PAGE);
				_stateNumber = 33;
				_errHandler.sync(this);
				_la = _input.LA(1);
				while (_la==SPACE) {
					{
					{
					_stateNumber = 30;
					match(SPACE);
					}
					}
					_stateNumber = 35;
					_errHandler.sync(this);
					_la = _input.LA(1);
				}
				_stateNumber = 37;
				_errHandler.sync(this);
				_la = _input.LA(1);
				do {
					{
					{
					_stateNumber = 36;
					match(DASH);
					}
					}
					_stateNumber = 39;
					_errHandler.sync(this);
					_la = _input.LA(1);
				} while ( _la==DASH );
				_stateNumber = 44;
				_errHandler.sync(this);
				_la = _input.LA(1);
				while (_la==SPACE) {
					{
					{
					_stateNumber = 41;
					match(SPACE);
					}
					}
					_stateNumber = 46;
					_errHandler.sync(this);
					_la = _input.LA(1);
				}
				_stateNumber = 47;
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
			    if (sFrom != null && sTo != null && StringUtil.isNumeric(sFrom) && StringUtil.isNumeric(sTo)) {
			        int iFrom = Integer.parseInt(_localctx.from);
			        int iTo = Integer.parseInt(_localctx.to);
			        _localctx.pageCount =  iTo - iFrom + 1;
			        _localctx.label =  iFrom == iTo ? String.valueOf(iFrom) : iFrom + "-" + iTo;
			    }
			
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}

	public static class PageListContext extends ParserRuleContext {
		public final PageRangeSet rangeSet = new PageRangeSet();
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
		PageListContext _localctx = new PageListContext(_ctx, _stateNumber);
		enterRule(_localctx, 0);
		int _la;
		try {
			enterOuterAlt(_localctx);
			{
			_stateNumber = 4;
			((PageListContext)_localctx).first = pageRange();

			        {
			        // Without a normalized label the matched input text is used.
			        String sRange = _localctx.first.label == null? _input.getText(_localctx.first.start, _localctx.first.stop) : _localctx.first.label;
			        PageRange range = new PageRange(sRange, _localctx.first.from, _localctx.first.to, _localctx.first.pageCount, _localctx.first.isRange);
			        _localctx.rangeSet.ranges.add(range);
			        }
			    
			_stateNumber = 24;
			_errHandler.sync(this);
			_la = _input.LA(1);
			while (_la==SPACE || _la==COMMA) {
				{
				{
				_stateNumber = 9;
				_errHandler.sync(this);
				_la = _input.LA(1);
				while (_la==SPACE) {
					{
					{
					_stateNumber = 6;
					((PageListContext)_localctx).leadingSpace = match(SPACE);
					}
					}
					_stateNumber = 11;
					_errHandler.sync(this);
					_la = _input.LA(1);
				}
				_stateNumber = 12;
				((PageListContext)_localctx).comma = match(COMMA);
				_stateNumber = 16;
				_errHandler.sync(this);
				_la = _input.LA(1);
				while (_la==SPACE) {
					{
					{
					_stateNumber = 13;
					((PageListContext)_localctx).trailingSpace = match(SPACE);
					}
					}
					_stateNumber = 18;
					_errHandler.sync(this);
					_la = _input.LA(1);
				}
				_stateNumber = 19;
				((PageListContext)_localctx).next = pageRange();

				        String sRange = _localctx.next.label == null? _input.getText(_localctx.next.start, _localctx.next.stop) : _localctx.next.label;
				        PageRange range = new PageRange(sRange, _localctx.next.from, _localctx.next.to, _localctx.next.pageCount, _localctx.next.isRange);
				        _localctx.rangeSet.ranges.add(range);
				    
				}
				}
				_stateNumber = 26;
				_errHandler.sync(this);
				_la = _input.LA(1);
			}
			}
		}
		catch (RecognitionException re) {
			_localctx.exception = re;
			_errHandler.reportError(this, re);
			_errHandler.recover(this);
		}
		finally {
			exitRule();
		}
		return _localctx;
	}
}
