function process(data, file)
%PROCESS Store data in a file.
%   PROCESS(DATA, FILE) saves the variable DATA in the file FILE.
save(file, 'data');
end
